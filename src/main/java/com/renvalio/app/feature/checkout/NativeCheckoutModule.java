/*
 * Binds NativeCheckoutPresenter and builds a fresh, unscoped presenter whenever one is requested.
 */
package com.renvalio.app.feature.checkout;

import dagger.Provides;

@dagger.Module
public class NativeCheckoutModule {
    @Provides
    public NativeCheckoutPresenter provideNativeCheckoutPresenter() {
        return new NativeCheckoutPresenter();
    }
}
