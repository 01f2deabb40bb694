package com.renvalio.app.ui;

import android.os.Bundle;

import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEActivity;

import javax.inject.Inject;

/**
 * An Activity that's used to tell the user we've been forced to close
 */
public class JEIsClosedActivity extends JEActivity {

    @Inject IntentCreator mIntents;

    @Override
    protected void injectDependencies() {
        // Uses the shared activity component directly, with no per-screen component.
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_je_is_closed);
    }

    @Override
    protected void setAppStatusDelegate() {
        super.setAppStatusDelegate();
        // Replaces the listener after the base setup so that going back online runs
        // onOnlineDetected here.
        mAppStatusDelegate.setAppStatusListener(this::onOnlineDetected);
    }

    @Override
    protected void onOnlineDetected() {
        // No need to reload any data, just start the home screen
        startActivity(mIntents.newHomeActivityIntent(this));
        // Finishing means Back from the home screen does not return to this screen.
        finish();
    }
}
