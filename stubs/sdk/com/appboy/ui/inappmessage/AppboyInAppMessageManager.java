// Stand-in for the Braze (Appboy) SDK's in-app message manager: takes the app's listener and view
// factory; with no server, no in-app message ever arrives to be shown through them.
package com.appboy.ui.inappmessage;

import com.appboy.ui.inappmessage.listeners.AppboyDefaultInAppMessageManagerListener;

public class AppboyInAppMessageManager {
    private static AppboyInAppMessageManager instance;

    public static synchronized AppboyInAppMessageManager getInstance() {
        if (instance == null) {
            instance = new AppboyInAppMessageManager();
        }
        return instance;
    }

    public void setCustomInAppMessageManagerListener(AppboyDefaultInAppMessageManagerListener listener) {}

    public void setCustomInAppMessageViewFactory(IInAppMessageViewFactory viewFactory) {}
}
