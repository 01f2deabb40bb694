/*
 * Dagger factory for GooglePlacesApiResultParser. create returns one shared factory, held in a
 * nested class so it is built on first use, while get builds a new parser on every call.
 */
package com.renvalio.location.ui.autocomplete;

import dagger.internal.Factory;

public final class GooglePlacesApiResultParser_Factory implements Factory<GooglePlacesApiResultParser> {
  @Override
  public GooglePlacesApiResultParser get() {
    return newInstance();
  }

  public static GooglePlacesApiResultParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePlacesApiResultParser newInstance() {
    return new GooglePlacesApiResultParser();
  }

  private static final class InstanceHolder {
    private static final GooglePlacesApiResultParser_Factory INSTANCE = new GooglePlacesApiResultParser_Factory();
  }
}
