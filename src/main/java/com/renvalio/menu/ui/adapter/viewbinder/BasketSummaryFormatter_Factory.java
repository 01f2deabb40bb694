/*
 * Supplies BasketSummaryFormatter objects, which take no dependencies. create always returns one
 * shared factory, while get and newInstance make a fresh formatter on every call.
 */
package com.renvalio.menu.ui.adapter.viewbinder;

import dagger.internal.Factory;

public final class BasketSummaryFormatter_Factory implements Factory<BasketSummaryFormatter> {

    /**
     * The nested holder class is loaded only when create first reads it, so the single factory is
     * built lazily and JVM class initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final BasketSummaryFormatter_Factory INSTANCE = new BasketSummaryFormatter_Factory();
    }

    @Override
    public BasketSummaryFormatter get() {
        return newInstance();
    }

    public static BasketSummaryFormatter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BasketSummaryFormatter newInstance() {
        return new BasketSummaryFormatter();
    }
}
