/*
 * Dependency-free factory for RemoveItemBinder. create() hands out one shared factory, while get()
 * still makes a new binder each time.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import dagger.internal.Factory;

public final class RemoveItemBinder_Factory implements Factory<RemoveItemBinder> {
  @Override
  public RemoveItemBinder get() {
    return newInstance();
  }

  public static RemoveItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoveItemBinder newInstance() {
    return new RemoveItemBinder();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized.
     */
    private static final RemoveItemBinder_Factory INSTANCE = new RemoveItemBinder_Factory();
  }
}
