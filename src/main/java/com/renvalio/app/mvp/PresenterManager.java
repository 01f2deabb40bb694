package com.renvalio.app.mvp;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the presenters of one PresenterActivity or PresenterFragment, keyed by name, and passes
 * the owner's lifecycle on to them in registration order.
 */
public class PresenterManager {

    private final LinkedHashMap<String, BasePresenter> presenters = new LinkedHashMap<>();

    private boolean started;

    /**
     * Registering a key again replaces the presenter held for it. A presenter registered while the
     * owner is already started is resumed at once.
     */
    public void registerPresenter(String key, BasePresenter presenter) {
        presenters.put(key, presenter);
        presenter.create();
        if (started) {
            presenter.resume();
        }
    }

    /**
     * A null bundle (a first start) does nothing.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        for (Map.Entry<String, BasePresenter> entry : presenters.entrySet()) {
            Bundle state = savedInstanceState.getBundle(entry.getKey());
            if (state != null) entry.getValue().restoreState(state);
        }
    }

    public void saveInstanceState(Bundle outState) {
        for (Map.Entry<String, BasePresenter> entry : presenters.entrySet()) {
            Bundle state = entry.getValue().getState();
            if (state != null) outState.putBundle(entry.getKey(), state);
        }
    }

    public void start() {
        started = true;
        for (BasePresenter presenter : presenters.values()) {
            presenter.resume();
        }
    }

    public void stop() {
        started = false;
        for (BasePresenter presenter : presenters.values()) {
            presenter.pause();
        }
    }

    public void destroy(boolean finishing) {
        for (BasePresenter presenter : presenters.values()) {
            presenter.destroy(finishing);
        }
        presenters.clear();
    }
}
