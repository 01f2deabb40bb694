package com.renvalio.utilities.language;

import dagger.internal.Factory;

/**
 * This factory has no dependencies, so one instance serves every caller. get() still returns a new
 * LanguageFactory each time.
 */
public final class LanguageFactory_Factory implements Factory<LanguageFactory> {
  @Override
  public LanguageFactory get() {
    return newInstance();
  }

  public static LanguageFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageFactory newInstance() {
    return new LanguageFactory();
  }

  private static final class InstanceHolder {
    private static final LanguageFactory_Factory INSTANCE = new LanguageFactory_Factory();
  }
}
