package com.renvalio.mvp;

import android.os.Bundle;

import com.renvalio.mvp.event.Event;

/**
 * A presenter that drives one view. Every lifecycle step does nothing by default; subclasses
 * override the ones they need.
 *
 * @param <V> the view
 */
public abstract class BasePresenter<V> implements Presenter {

    private V view;
    private boolean destroyed;

    public void setView(V view) {
        this.view = view;
    }

    protected V getView() {
        return view;
    }

    /**
     * @return true once {@link #destroy()} has run: the view is gone, late callbacks must not touch it.
     */
    protected boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * Lets the view go, so the presenter keeps no screen alive.
     */
    @Override
    public void destroy() {
        view = null;
        destroyed = true;
    }

    @Override
    public Bundle getState() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedState) {
    }

    @Override
    public void onEvent(Event event) {
    }
}
