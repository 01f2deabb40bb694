/*
 * Applies the same presenter wiring to a platform Fragment with the prefix key
 * com.renvalio.mvp.PresenterFragment: the manager is fetched once in onCreate, and the creation
 * Bundle is held until onStart.
 */
package com.renvalio.mvp;

import android.app.Fragment;
import android.os.Bundle;

public abstract class PresenterFragment extends Fragment {

    private Bundle savedState;

    protected abstract void initPresenters();

    public abstract PresenterManager getPresenterManager();

    PresenterManager presenterManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterManager = getPresenterManager();
        savedState = savedInstanceState;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenterManager.destroy(PresenterFragment.class.getCanonicalName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterManager.saveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenters are registered on every onStart; saved state is then restored once
        // (restoreInstanceState ignores a null Bundle), and matching presenters stopped in onStop
        // are started again.
        initPresenters();
        presenterManager.restoreInstanceState(savedState);
        presenterManager.start(PresenterFragment.class.getCanonicalName());
        savedState = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        presenterManager.stop(PresenterFragment.class.getCanonicalName());
    }

}
