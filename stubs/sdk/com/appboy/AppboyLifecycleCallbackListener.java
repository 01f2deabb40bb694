// Stand-in for the Braze (Appboy) SDK's activity callbacks: with no server to open sessions on, it only
// registers each resumed activity with the in-app message manager, when asked to, until it pauses.
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
    private final boolean registerInAppMessageManager;

    public AppboyLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager) {
        this.registerInAppMessageManager = registerInAppMessageManager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (registerInAppMessageManager) AppboyInAppMessageManager.getInstance().registerInAppMessageManager(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (registerInAppMessageManager) AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
