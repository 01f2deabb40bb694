package com.renvalio.app.mvp;

import android.os.Bundle;

/**
 * Base of the legacy MVP presenters. The owning PresenterActivity or PresenterFragment sets the
 * view, then its PresenterManager drives create, resume, pause and destroy, and saves and restores
 * the state each presenter returns from getState().
 */
public abstract class BasePresenter<V> {

    private V view;

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    /**
     * Called once, when the presenter is registered with its manager. The view is already set.
     */
    public void create() {
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * Drops the view, so nothing reaches a view that is going away.
     */
    public void destroy(boolean activityBeingDestroyed) {
        view = null;
    }

    /**
     * @return the state to keep across recreation, or null for none.
     */
    public Bundle getState() {
        return null;
    }

    public void restoreState(Bundle state) {
    }
}
