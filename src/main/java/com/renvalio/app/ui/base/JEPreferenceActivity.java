/*
 * Base for preference screens that need dependency injection. onCreate builds an activity-level
 * component once, from the application component plus activity and Google API modules. It then
 * calls the subclass's injectDependencies, which can read that component through
 * getActivityComponent. Saved and restored bundles are logged at debug level.
 */
package com.renvalio.app.ui.base;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.renvalio.app.JEBaseApplication;
import com.renvalio.app.di.DaggerActivityComponent;
import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.di.JEActivityModule;
import com.renvalio.app.module.GoogleApiServicesModule;
import com.renvalio.logging.Logger;

public abstract class JEPreferenceActivity extends PreferenceActivity {

    public static final String TAG = JEPreferenceActivity.class.getSimpleName();

    private JEActivityComponent activityComponent;

    /**
     * An existing component is kept, so one set earlier through setActivityComponent is not
     * replaced by the built one.
     */
    private void initActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .jEApplicationComponent(JEBaseApplication.get(this).getApplicationComponent())
                    .jEActivityModule(new JEActivityModule(this))
                    .googleApiServicesModule(new GoogleApiServicesModule(this))
                    .build();
        }
    }

    public JEActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component has to exist before injectDependencies runs, because subclasses pull their
        // objects from it.
        initActivityComponent();
        injectDependencies();
        if (savedInstanceState != null) {
            Logger.d(TAG, "[Restore State] " + savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d(TAG, "[Save State] " + outState);
    }

    protected abstract void injectDependencies();

    public void setActivityComponent(JEActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    public void goUp() {
    }
}
