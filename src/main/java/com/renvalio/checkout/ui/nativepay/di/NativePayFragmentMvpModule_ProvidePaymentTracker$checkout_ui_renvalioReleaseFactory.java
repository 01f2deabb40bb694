/*
 * Builds a PaymentTracker for the Dagger graph from an EventLogger and a NativePayModel by handing
 * both to the NativePayFragmentMvpModule singleton. The graph can hold an instance made by
 * create() and call get(), which resolves both providers on every call. It can also call the
 * static method directly with values it already has. Both paths end in the same null check.
 */
package com.renvalio.checkout.ui.nativepay.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.checkout.ui.nativepay.NativePayModel;
import com.renvalio.checkout.ui.nativepay.util.tracking.PaymentTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentMvpModule_ProvidePaymentTracker$checkout_ui_renvalioReleaseFactory implements Factory<PaymentTracker> {

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<NativePayModel> nativePayModelProvider;

    public NativePayFragmentMvpModule_ProvidePaymentTracker$checkout_ui_renvalioReleaseFactory(Provider<EventLogger> eventLoggerProvider, Provider<NativePayModel> nativePayModelProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.nativePayModelProvider = nativePayModelProvider;
    }

    @Override
    public PaymentTracker get() {
        // Each call pulls fresh values from both providers, so whether logger and model are shared
        // between trackers depends on how those providers are scoped.
        return providePaymentTracker$checkout_ui_renvalioRelease(eventLoggerProvider.get(), nativePayModelProvider.get());
    }

    public static NativePayFragmentMvpModule_ProvidePaymentTracker$checkout_ui_renvalioReleaseFactory create(Provider<EventLogger> eventLoggerProvider, Provider<NativePayModel> nativePayModelProvider) {
        return new NativePayFragmentMvpModule_ProvidePaymentTracker$checkout_ui_renvalioReleaseFactory(eventLoggerProvider, nativePayModelProvider);
    }

    public static PaymentTracker providePaymentTracker$checkout_ui_renvalioRelease(EventLogger logger, NativePayModel model) {
        // A null result from the module throws NullPointerException with this message, so a null
        // tracker never reaches the injection site.
        return Preconditions.checkNotNull(NativePayFragmentMvpModule.INSTANCE.providePaymentTracker$checkout_ui_renvalioRelease(logger, model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
