/*
 * Builds KirkLogger objects for Dagger. Each get() takes a Kirk from the stored provider and
 * passes it to newInstance, so every call constructs a new logger rather than reusing one.
 */
package com.renvalio.appsupport;

import com.renvalio.kirk.Kirk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KirkLogger_Factory implements Factory<KirkLogger> {
  private final Provider<Kirk> kirkProvider;

  public KirkLogger_Factory(Provider<Kirk> kirkProvider) {
    this.kirkProvider = kirkProvider;
  }

  @Override
  public KirkLogger get() {
    return newInstance(kirkProvider.get());
  }

  public static KirkLogger_Factory create(Provider<Kirk> kirkProvider) {
    return new KirkLogger_Factory(kirkProvider);
  }

  /**
   * Lets a caller that already holds a Kirk build the logger without going through a provider.
   */
  public static KirkLogger newInstance(Kirk kirk) {
    return new KirkLogger(kirk);
  }
}
