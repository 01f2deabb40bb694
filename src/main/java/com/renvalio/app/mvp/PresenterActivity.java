/*
 * Base activity that ties a PresenterManager to the Android lifecycle. injectDependencies builds a
 * presenter component once from the activity component and uses it to inject the manager. onCreate
 * lets the subclass create presenters through initPresenters and then restores their saved state;
 * resume and pause start and stop them, onSaveInstanceState saves them, and onDestroy destroys
 * them except across configuration changes.
 */
package com.renvalio.app.mvp;

import android.os.Bundle;

import com.renvalio.app.di.DaggerPresenterActivityComponent;
import com.renvalio.app.di.JEPresenterActivityComponent;
import com.renvalio.app.di.PresenterManagerModule;
import com.renvalio.app.ui.base.JEActivity;

import javax.inject.Inject;

public abstract class PresenterActivity extends JEActivity {
    @Inject
    PresenterManager presenterManager;
    private JEPresenterActivityComponent presenterActivityComponent;

    public JEPresenterActivityComponent getPresenterActivityComponent() {
        return presenterActivityComponent;
    }

    public PresenterManager getPresenterManager() {
        return presenterManager;
    }

    @Override
    protected void injectDependencies() {
        // An existing component, including one set through setPresenterActivityComponent, is
        // reused instead of being rebuilt.
        if (presenterActivityComponent == null) {
            presenterActivityComponent = DaggerPresenterActivityComponent.builder()
                    .jEActivityComponent(getActivityComponent())
                    .presenterManagerModule(new PresenterManagerModule())
                    .build();
        }
        presenterActivityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters must be created before restore so the manager has something to hand the saved
        // state to.
        initPresenters();
        presenterManager.restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a configuration change the presenters are kept; otherwise destroy is told whether the
        // activity is finishing for good.
        if (!isChangingConfigurations()) {
            presenterManager.destroy(isFinishing());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterManager.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterManager.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterManager.saveInstanceState(outState);
    }

    /**
     * Lets a caller supply the component; it must be set before injectDependencies to take effect,
     * since a non-null component is never replaced there.
     */
    public void setPresenterActivityComponent(JEPresenterActivityComponent presenterActivityComponent) {
        this.presenterActivityComponent = presenterActivityComponent;
    }

    protected abstract void initPresenters();
}
