/*
 * Supplies BasketProgressViewBinder objects, which take no dependencies. get() builds a new binder
 * each call, while create() always returns one shared factory.
 */
package com.renvalio.menu.ui.viewbinder;

import dagger.internal.Factory;

public final class BasketProgressViewBinder_Factory implements Factory<BasketProgressViewBinder> {
    @Override
    public BasketProgressViewBinder get() {
        return newInstance();
    }

    public static BasketProgressViewBinder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BasketProgressViewBinder newInstance() {
        return new BasketProgressViewBinder();
    }

    /**
     * The JVM initializes this holder once, on first access to INSTANCE, so the shared factory is
     * built lazily.
     */
    private static final class InstanceHolder {
        private static final BasketProgressViewBinder_Factory INSTANCE = new BasketProgressViewBinder_Factory();
    }
}
