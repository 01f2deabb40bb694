/*
 * Wraps CustomerDetailsModule's provideLifecycleHandler in a Dagger Factory for a LifecycleHandler
 * keyed on fragment lifecycle events. get() only forwards the stored module to the static helper,
 * which components may also call directly.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import com.renvalio.app.util.LifecycleHandler;
import com.trello.rxlifecycle.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerDetailsModule_ProvidesLifeCycleHandlerFactory
        implements Factory<LifecycleHandler<FragmentEvent>> {
    private final CustomerDetailsModule module;

    public CustomerDetailsModule_ProvidesLifeCycleHandlerFactory(CustomerDetailsModule module) {
        this.module = module;
    }

    public static CustomerDetailsModule_ProvidesLifeCycleHandlerFactory create(
            CustomerDetailsModule module) {
        return new CustomerDetailsModule_ProvidesLifeCycleHandlerFactory(module);
    }

    /**
     * A null from the module stops here with a NullPointerException and never reaches the
     * presenter that receives the handler.
     */
    public static LifecycleHandler<FragmentEvent> providesLifeCycleHandler(
            CustomerDetailsModule instance) {
        return Preconditions.checkNotNull(
                instance.provideLifecycleHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LifecycleHandler<FragmentEvent> get() {
        return providesLifeCycleHandler(module);
    }
}
