/*
 * Supplies FBGraphHelper instances, which take no dependencies, through one shared factory object
 * kept in InstanceHolder. Even so, get() still builds a new helper on every call.
 */
package com.renvalio.authorization.api.store;

import dagger.internal.Factory;

public final class FBGraphHelper_Factory implements Factory<FBGraphHelper> {
  @Override
  public FBGraphHelper get() {
    return newInstance();
  }

  public static FBGraphHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FBGraphHelper newInstance() {
    return new FBGraphHelper();
  }

  private static final class InstanceHolder {
    private static final FBGraphHelper_Factory INSTANCE = new FBGraphHelper_Factory();
  }
}
