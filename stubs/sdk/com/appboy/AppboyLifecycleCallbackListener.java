// Stand-in for the Braze (Appboy) SDK's activity callbacks: with no server to open sessions on, it
// does nothing on any of them.
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    public AppboyLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager) {}

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
