// Stand-in for the Braze (Appboy) SDK's in-app message manager: holds the app's listener and view
// factory, and shows a message on an activity through them.
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.factories.AppboyModalViewFactory;
import com.appboy.ui.inappmessage.listeners.AppboyDefaultInAppMessageManagerListener;

public class AppboyInAppMessageManager {
    private static AppboyInAppMessageManager instance;

    private AppboyDefaultInAppMessageManagerListener listener = new AppboyDefaultInAppMessageManagerListener();
    private IInAppMessageViewFactory viewFactory = new AppboyModalViewFactory();

    public static synchronized AppboyInAppMessageManager getInstance() {
        if (instance == null) {
            instance = new AppboyInAppMessageManager();
        }
        return instance;
    }

    public void setCustomInAppMessageManagerListener(AppboyDefaultInAppMessageManagerListener listener) {
        this.listener = listener;
    }

    public void setCustomInAppMessageViewFactory(IInAppMessageViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    /** Shows the message on the activity unless the listener discards it; returns the closer, or null. */
    public InAppMessageCloser displayInAppMessage(Activity activity, IInAppMessage message) {
        if (listener.beforeInAppMessageDisplayed(message) != InAppMessageOperation.DISPLAY_NOW) {
            return null;
        }
        View view = viewFactory.createInAppMessageView(activity, message);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view);
        InAppMessageCloser closer = new InAppMessageCloser(() -> {
            content.removeView(view);
            listener.onInAppMessageDismissed(message);
        });
        view.setOnClickListener(v -> {
            if (!listener.onInAppMessageClicked(message, closer)) {
                closer.close(false);
            }
        });
        return closer;
    }
}
