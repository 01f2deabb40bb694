package com.renvalio.app.feature.notificationpreferences.mvp;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.app.mvp.PresenterManager;

import javax.inject.Inject;

/**
 * Preference screen whose presenters are kept by a PresenterManager, injected through
 * JEPresenterFragmentComponent.
 */
public abstract class PresenterPreferenceFragment extends PreferenceFragmentCompat {
    @Inject
    PresenterManager mPresenterManager;

    public PresenterManager getPresenterManager() {
        return mPresenterManager;
    }
}
