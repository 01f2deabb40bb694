/*
 * Produces MissedItemsReminderBinder objects, which take no dependencies, so one shared factory
 * instance serves all callers.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import dagger.internal.Factory;

public final class MissedItemsReminderBinder_Factory implements Factory<MissedItemsReminderBinder> {
  @Override
  public MissedItemsReminderBinder get() {
    return newInstance();
  }

  public static MissedItemsReminderBinder_Factory create() {
    // InstanceHolder is initialized on first use, so the JVM creates the one shared factory lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static MissedItemsReminderBinder newInstance() {
    return new MissedItemsReminderBinder();
  }

  private static final class InstanceHolder {
    private static final MissedItemsReminderBinder_Factory INSTANCE = new MissedItemsReminderBinder_Factory();
  }
}
