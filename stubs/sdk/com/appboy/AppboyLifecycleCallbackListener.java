// Stand-in for the Braze (Appboy) SDK's activity callbacks: counts the started activities as the open session.
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
    private final boolean sessionHandlingEnabled;
    private int startedActivities;

    public AppboyLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager) {
        this.sessionHandlingEnabled = sessionHandlingEnabled;
    }

    public boolean isSessionOpen() {
        return sessionHandlingEnabled && startedActivities > 0;
    }

    @Override public void onActivityStarted(Activity activity) { startedActivities++; }
    @Override public void onActivityStopped(Activity activity) { startedActivities--; }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
