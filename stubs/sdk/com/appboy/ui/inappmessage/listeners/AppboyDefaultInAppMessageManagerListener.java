// Stand-in for the Braze (Appboy) SDK's default in-app message listener: shows every message and
// leaves clicks to the default handling.
package com.appboy.ui.inappmessage.listeners;

import com.appboy.models.IInAppMessage;
import com.appboy.models.MessageButton;
import com.appboy.ui.inappmessage.InAppMessageCloser;
import com.appboy.ui.inappmessage.InAppMessageOperation;

public class AppboyDefaultInAppMessageManagerListener {
    public InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage message) {
        return InAppMessageOperation.DISPLAY_NOW;
    }

    public boolean onInAppMessageButtonClicked(IInAppMessage message, MessageButton button, InAppMessageCloser messageCloser) {
        return false;
    }

    public boolean onInAppMessageClicked(IInAppMessage message, InAppMessageCloser messageCloser) {
        return false;
    }

    public void onInAppMessageDismissed(IInAppMessage inAppMessage) {
    }
}
