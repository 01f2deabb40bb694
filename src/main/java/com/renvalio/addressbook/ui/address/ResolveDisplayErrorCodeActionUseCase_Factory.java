/*
 * Supplies ResolveDisplayErrorCodeActionUseCase, which takes no dependencies. create therefore
 * always returns one shared factory kept in a holder class, while each get still builds a new use
 * case.
 */
package com.renvalio.addressbook.ui.address;

import dagger.internal.Factory;

public final class ResolveDisplayErrorCodeActionUseCase_Factory implements Factory<ResolveDisplayErrorCodeActionUseCase> {
    @Override
    public ResolveDisplayErrorCodeActionUseCase get() {
        return newInstance();
    }

    public static ResolveDisplayErrorCodeActionUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ResolveDisplayErrorCodeActionUseCase newInstance() {
        return new ResolveDisplayErrorCodeActionUseCase();
    }

    /**
     * Class loading rules delay creating the shared factory until create first touches INSTANCE.
     */
    private static final class InstanceHolder {
        private static final ResolveDisplayErrorCodeActionUseCase_Factory INSTANCE = new ResolveDisplayErrorCodeActionUseCase_Factory();
    }
}
