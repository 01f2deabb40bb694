/*
 * Supplies MapConnectResultToGuestResult objects, which need no inputs. create() returns one
 * shared factory held in a lazily initialized holder class, while every get() or newInstance()
 * call builds a new mapper.
 */
package com.renvalio.authorization.ui.guest.fragment;

import dagger.internal.Factory;

public final class MapConnectResultToGuestResult_Factory implements Factory<MapConnectResultToGuestResult> {
  @Override
  public MapConnectResultToGuestResult get() {
    return newInstance();
  }

  public static MapConnectResultToGuestResult_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapConnectResultToGuestResult newInstance() {
    return new MapConnectResultToGuestResult();
  }

  private static final class InstanceHolder {
    private static final MapConnectResultToGuestResult_Factory INSTANCE = new MapConnectResultToGuestResult_Factory();
  }
}
