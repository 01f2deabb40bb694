/*
 * Ties a fragment's presenters to its lifecycle. Injection builds or reuses a presenter component
 * and fills presenterManager, and onActivityCreated lets the subclass register presenters and then
 * restores their saved state. onResume and onPause start and stop them, onSaveInstanceState saves
 * their state, and onDestroy destroys them unless the activity is changing configuration.
 */
package com.renvalio.app.mvp;

import android.os.Bundle;

import com.renvalio.app.di.DaggerPresenterFragmentComponent;
import com.renvalio.app.di.JEPresenterFragmentComponent;
import com.renvalio.app.di.PresenterManagerModule;
import com.renvalio.app.ui.base.JEFragment;

import javax.inject.Inject;

/**
 * Fragment counterpart of PresenterActivity: its presenters follow the fragment's lifecycle through
 * its own PresenterManager.
 */
public abstract class PresenterFragment extends JEFragment {
    @Inject
    PresenterManager presenterManager;
    private JEPresenterFragmentComponent presenterFragmentComponent;

    public JEPresenterFragmentComponent getPresenterFragmentComponent() {
        return presenterFragmentComponent;
    }

    public PresenterManager getPresenterManager() {
        return presenterManager;
    }

    @Override
    protected void injectDependencies() {
        // A component passed to setPresenterFragmentComponent before injection is used instead of
        // a new one.
        if (presenterFragmentComponent == null) {
            // Built from the hosting JEActivity's component, so getJEActivity() must return the
            // attached activity when injection runs.
            presenterFragmentComponent = DaggerPresenterFragmentComponent.builder()
                    .jEActivityComponent(getJEActivity().getActivityComponent())
                    .presenterManagerModule(new PresenterManagerModule())
                    .build();
        }
        presenterFragmentComponent.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs in super, so the presenters exist before they are set up here.
        super.onActivityCreated(savedInstanceState);
        initPresenters();
        // Runs after initPresenters because restoreInstanceState only visits presenters already
        // registered.
        presenterManager.restoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterManager.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterManager.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterManager.saveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On a configuration change the presenters are left alone; otherwise isFinishing() tells
        // each presenter whether the activity is going away for good.
        if (!getActivity().isChangingConfigurations()) {
            presenterManager.destroy(getActivity().isFinishing());
        }
    }

    /**
     * Only takes effect if set before injectDependencies runs.
     */
    public void setPresenterFragmentComponent(JEPresenterFragmentComponent presenterFragmentComponent) {
        this.presenterFragmentComponent = presenterFragmentComponent;
    }

    protected abstract void initPresenters();
}
