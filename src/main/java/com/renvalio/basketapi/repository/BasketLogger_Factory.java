/*
 * Builds BasketLogger objects around a Kirk instance. It stores a Kirk provider, resolves it
 * inside get(), and passes the result to newInstance, which calls the BasketLogger constructor.
 */
package com.renvalio.basketapi.repository;

import com.renvalio.kirk.Kirk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketLogger_Factory implements Factory<BasketLogger> {
  private final Provider<Kirk> kirkProvider;

  public BasketLogger_Factory(Provider<Kirk> kirkProvider) {
    this.kirkProvider = kirkProvider;
  }

  @Override
  public BasketLogger get() {
    // One Kirk is fetched per call, so every BasketLogger built here gets whatever the Kirk
    // provider yields at that moment.
    return newInstance(kirkProvider.get());
  }

  public static BasketLogger_Factory create(Provider<Kirk> kirkProvider) {
    return new BasketLogger_Factory(kirkProvider);
  }

  public static BasketLogger newInstance(Kirk kirk) {
    return new BasketLogger(kirk);
  }
}
