package com.renvalio.app.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renvalio.app.di.DaggerFragmentComponent;
import com.renvalio.app.di.JEFragmentComponent;

/**
 * Base for dialogs shown over a JEActivity. As in JEFragment, the fragment component is built from
 * the host activity's component once the activity is created, and the subclass injects itself
 * through it.
 */
public abstract class JEDialogFragment extends DialogFragment {

    private JEFragmentComponent fragmentComponent;

    protected abstract void injectDependencies();

    public JEFragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            // The cast throws if the host is another activity type.
            fragmentComponent = DaggerFragmentComponent.builder()
                    .jEActivityComponent(((JEActivity) requireActivity()).getActivityComponent())
                    .build();
        }
        return fragmentComponent;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        injectDependencies();
    }
}
