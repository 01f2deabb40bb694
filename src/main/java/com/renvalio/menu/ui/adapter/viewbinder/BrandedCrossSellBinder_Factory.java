/*
 * Builds BrandedCrossSellBinder objects for Dagger from one String provider, which is asked for a
 * value on each get call and passed to the binder as its default branded cross-sell title.
 */
package com.renvalio.menu.ui.adapter.viewbinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedCrossSellBinder_Factory implements Factory<BrandedCrossSellBinder> {

    /**
     * The only dependency; its value becomes the defaultCrossSellBrandedTitle constructor
     * argument.
     */
    private final Provider<String> stringProvider;

    public BrandedCrossSellBinder_Factory(Provider<String> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public BrandedCrossSellBinder get() {
        return newInstance(stringProvider.get());
    }

    public static BrandedCrossSellBinder_Factory create(Provider<String> stringProvider) {
        return new BrandedCrossSellBinder_Factory(stringProvider);
    }

    /**
     * Direct construction path when the title string is already at hand.
     */
    public static BrandedCrossSellBinder newInstance(String defaultCrossSellBrandedTitle) {
        return new BrandedCrossSellBinder(defaultCrossSellBrandedTitle);
    }
}
