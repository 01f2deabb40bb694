package com.renvalio.justrecycle;

/**
 * Puts a screen's binders on an adapter, each under the view type it binds.
 */
public interface BinderRegistrar<T> {

    void registerBinders(RecyclerAdapter<?, T> adapter);
}
