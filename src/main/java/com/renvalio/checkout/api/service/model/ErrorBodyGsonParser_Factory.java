/*
 * Gives Dagger an ErrorBodyGsonParser built around whichever Gson instance the provider returns
 * when get() runs; newInstance is the direct constructor path, and get() simply feeds it.
 */
package com.renvalio.checkout.api.service.model;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorBodyGsonParser_Factory implements Factory<ErrorBodyGsonParser> {
  private final Provider<Gson> gsonProvider;

  public ErrorBodyGsonParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ErrorBodyGsonParser get() {
    return newInstance(gsonProvider.get());
  }

  public static ErrorBodyGsonParser_Factory create(Provider<Gson> gsonProvider) {
    return new ErrorBodyGsonParser_Factory(gsonProvider);
  }

  public static ErrorBodyGsonParser newInstance(Gson gson) {
    return new ErrorBodyGsonParser(gson);
  }
}
