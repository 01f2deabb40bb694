/*
 * Preference fragment base that builds its own fragment component in onCreate from the host
 * activity's component, then lets the subclass inject itself. The host must be a JEActivity whose
 * activity component is ready by the time this fragment is created.
 */
package com.renvalio.app.ui.base;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.app.di.DaggerFragmentComponent;
import com.renvalio.app.di.JEFragmentComponent;

public abstract class JEPreferenceFragment extends PreferenceFragmentCompat {

    private JEFragmentComponent fragmentComponent;

    private void initFragmentComponent() {
        // As in the activity base, a component set earlier through setFragmentComponent is kept.
        if (fragmentComponent == null) {
            fragmentComponent = DaggerFragmentComponent.builder()
                    .jEActivityComponent(getJEActivity().getActivityComponent())
                    .build();
        }
    }

    public JEFragmentComponent getFragmentComponent() {
        return fragmentComponent;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragmentComponent();
        injectDependencies();
    }

    protected JEActivity getJEActivity() {
        // Throws ClassCastException if the fragment sits in any other kind of activity.
        return (JEActivity) getActivity();
    }

    protected abstract void injectDependencies();

    public void setFragmentComponent(JEFragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
