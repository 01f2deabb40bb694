/*
 * Creates a MenuLogger from a Kirk provider and a String tag provider. create() stores both
 * providers, and each get() reads both and hands them to newInstance, which runs the MenuLogger
 * constructor.
 */
package com.renvalio.menu.repository;

import com.renvalio.kirk.Kirk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuLogger_Factory implements Factory<MenuLogger> {
  private final Provider<Kirk> kirk;

  private final Provider<String> loggerTag;

  public MenuLogger_Factory(Provider<Kirk> kirk, Provider<String> loggerTag) {
    this.kirk = kirk;
    this.loggerTag = loggerTag;
  }

  @Override
  public MenuLogger get() {
    return newInstance(kirk.get(), loggerTag.get());
  }

  public static MenuLogger_Factory create(Provider<Kirk> kirk, Provider<String> loggerTag) {
    return new MenuLogger_Factory(kirk, loggerTag);
  }

  public static MenuLogger newInstance(Kirk kirk, String loggerTag) {
    return new MenuLogger(kirk, loggerTag);
  }
}
