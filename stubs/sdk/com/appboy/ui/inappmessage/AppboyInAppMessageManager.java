// Stand-in for the Braze (Appboy) SDK's in-app message manager: shows each in-app message handed to it
// (with no server, only a test's own call hands one) on the activity registered while it is resumed,
// or on the next one to register, through the app's listener and view factory; a tap on the message
// that the listener leaves to the default handling closes it.
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.listeners.AppboyDefaultInAppMessageManagerListener;
import java.util.ArrayDeque;
import java.util.Queue;

public class AppboyInAppMessageManager {
    private static AppboyInAppMessageManager instance;

    private final Queue<IInAppMessage> waiting = new ArrayDeque<>();
    private AppboyDefaultInAppMessageManagerListener listener = new AppboyDefaultInAppMessageManagerListener();
    private IInAppMessageViewFactory viewFactory;
    private Activity activity;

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

    public synchronized void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
        displayWaiting();
    }

    public synchronized void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public synchronized void addInAppMessage(IInAppMessage message) {
        waiting.add(message);
        displayWaiting();
    }

    private void displayWaiting() {
        Activity shownOn = activity;
        if (shownOn == null || viewFactory == null) return;
        for (IInAppMessage message; (message = waiting.poll()) != null; ) {
            IInAppMessage shown = message;
            shownOn.runOnUiThread(() -> display(shownOn, shown));
        }
    }

    private void display(Activity activity, IInAppMessage message) {
        if (listener.beforeInAppMessageDisplayed(message) != InAppMessageOperation.DISPLAY_NOW) return;
        View view = viewFactory.createInAppMessageView(activity, message);
        view.setOnClickListener(clicked -> {
            if (!listener.onInAppMessageClicked(message, new InAppMessageCloser())) {
                ((ViewGroup) view.getParent()).removeView(view);
                listener.onInAppMessageDismissed(message);
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
