/*
 * Supplies DisplayItemQualifiedResolver objects, which both selector mapper factories in this
 * package receive through providers; create() reuses a single lazily created factory, and every
 * get() constructs a new resolver with no arguments.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayItemQualifiedResolver_Factory
    implements Factory<DisplayItemQualifiedResolver> {
  public static DisplayItemQualifiedResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayItemQualifiedResolver newInstance() {
    return new DisplayItemQualifiedResolver();
  }

  @Override
  public DisplayItemQualifiedResolver get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayItemQualifiedResolver_Factory INSTANCE = new DisplayItemQualifiedResolver_Factory();
  }
}
