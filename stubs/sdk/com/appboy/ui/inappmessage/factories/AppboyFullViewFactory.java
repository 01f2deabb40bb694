// Stand-in for the Braze (Appboy) SDK's full in-app message view factory: a plain view with the message text.
package com.appboy.ui.inappmessage.factories;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.IInAppMessageViewFactory;

public class AppboyFullViewFactory implements IInAppMessageViewFactory {
    @Override
    public View createInAppMessageView(Activity activity, IInAppMessage inAppMessage) {
        TextView view = new TextView(activity);
        view.setText(inAppMessage.getMessage());
        return view;
    }
}
