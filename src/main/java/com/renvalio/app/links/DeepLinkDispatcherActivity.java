/*
 * Receives deep link intents, waits until the experiment manager has initialised, and then hands
 * the launch intent to GlobalDeepLinkIntegration. The integration calls back into login() when a
 * link needs a signed-in user. Either login() reports success at once, or the result of the login
 * screen comes back through onActivityResult under request code 6001. Injected fields, including
 * mGlobalDeepLinkIntegration, must be set before onCreate registers the callbacks. Before the
 * activity closes, finish() starts the advertising id task.
 */
package com.renvalio.app.links;

import android.content.Intent;
import android.os.Bundle;

import com.renvalio.app.links.component.DaggerDeepLinkDispatcherActivityComponent;
import com.renvalio.app.module.DeepLinkDispatcherModule;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.app.util.AdvertisingIdAsyncTask;
import com.renvalio.configuration.experiment.ExperimentLoadingScreen;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.experiment.ExperimentManagerKt;
import com.renvalio.configuration.experiment.ExperimentStateKeeper;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.links.GlobalDeepLinkIntegration;
import com.renvalio.logging.CrashLogger;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.lifecycle.CoroutineScope;

import javax.inject.Inject;

import kotlin.Unit;

public class DeepLinkDispatcherActivity extends JEActivity implements
        GlobalDeepLinkIntegration.Callbacks, ExperimentLoadingScreen {

    @Inject
    ConnectivityChecker mConnectivityChecker;
    @Inject
    CrashLogger mCrashLogger;
    @Inject
    GlobalDeepLinkIntegration mGlobalDeepLinkIntegration;
    @Inject
    ExperimentManager mExperimentManager;
    @Inject
    Dispatcher.Account mAccountDispatcher;
    @Inject
    ExperimentStateKeeper mExperimentStateKeeper;

    /**
     * Scope built from this activity; onCreate hands it to onInitialised so the deferred dispatch
     * runs within it.
     */
    private kotlinx.coroutines.CoroutineScope scope = CoroutineScope.coroutineScope(this);

    @Override
    public void checkpoint() {
        // ExperimentLoadingScreen hook that forwards the checkpoint to the shared experiment state
        // keeper.
        mExperimentStateKeeper.experimentScreenLoadingCheckpoint();
    }

    @Override
    public void finish() {
        // The task is given the application context rather than this activity, and it is started
        // before super.finish().
        new AdvertisingIdAsyncTask(mPreferences, mCrashLogger).execute(getApplicationContext());
        super.finish();
    }

    @Override
    protected void injectDependencies() {
        // Builds this screen's component on top of the parent activity component; inject(this)
        // assigns every @Inject field declared here.
        DaggerDeepLinkDispatcherActivityComponent
                .builder()
                .jEActivityComponent(getActivityComponent())
                .deepLinkDispatcherModule(new DeepLinkDispatcherModule())
                .build()
                .inject(this);
    }

    @Override
    public void login() {
        // A user who is already signed in gets an immediate success and never sees the login
        // screen.
        if (mAuthStateProvider.isUserLoggedIn()) {
            mGlobalDeepLinkIntegration.onAuthenticationSuccess();
        } else {
            // This request code must match the case in onActivityResult, or the result is ignored
            // and the integration is never told.
            mAccountDispatcher.goToLoginScreenForResult(this, 6001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // login request started in login()
            case 6001:
                // Any result other than RESULT_OK, including a cancelled login, is reported as a
                // failure.
                if (resultCode == RESULT_OK) {
                    mGlobalDeepLinkIntegration.onAuthenticationSuccess();
                } else {
                    mGlobalDeepLinkIntegration.onAuthenticationFailed();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before dispatch, so login() is reachable once the integration starts handling
        // the intent.
        mGlobalDeepLinkIntegration.setCallbacks(this);

        // Dispatch of the launch intent waits until experiments are initialised.
        ExperimentManagerKt.onInitialised(mExperimentManager, scope, this::dispatchDeepLink);
    }

    /**
     * Returns Unit so this method fits the Kotlin function type that onInitialised accepts.
     */
    private Unit dispatchDeepLink() {
        mGlobalDeepLinkIntegration.onActivityCreate(getIntent());
        return Unit.INSTANCE;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent on an existing instance goes straight to the integration, without waiting
        // on onInitialised.
        mGlobalDeepLinkIntegration.onNewIntent(intent);
    }
}
