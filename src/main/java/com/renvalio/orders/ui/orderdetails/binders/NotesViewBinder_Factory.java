/*
 * Dependency-free Dagger Factory; create() hands out one lazily built shared factory, and each
 * get() makes a new NotesViewBinder.
 */
package com.renvalio.orders.ui.orderdetails.binders;

import dagger.internal.Factory;

public final class NotesViewBinder_Factory implements Factory<NotesViewBinder> {
  @Override
  public NotesViewBinder get() {
    return newInstance();
  }

  public static NotesViewBinder_Factory create() {
    // Sharing works because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static NotesViewBinder newInstance() {
    return new NotesViewBinder();
  }

  private static final class InstanceHolder {
    private static final NotesViewBinder_Factory INSTANCE = new NotesViewBinder_Factory();
  }
}
