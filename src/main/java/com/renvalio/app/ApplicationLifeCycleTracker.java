package com.renvalio.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.authorization.ui.tracking.AuthEvent;
import com.renvalio.authorization.ui.tracking.IdentifyEventLogger;

import javax.inject.Inject;

/**
 * Observes the process lifecycle. Each time the app comes to the foreground, an automatic-login
 * identify event is logged for the current user.
 */
public class ApplicationLifeCycleTracker implements DefaultLifecycleObserver {

    private final IdentifyEventLogger logger;

    @Inject
    public ApplicationLifeCycleTracker(IdentifyEventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        logger.logEvent(AuthEvent.RESUME, null);
    }
}
