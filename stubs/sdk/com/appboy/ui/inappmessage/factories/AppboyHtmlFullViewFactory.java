// Stand-in for the Braze (Appboy) SDK's HTML in-app message view factory: a web view showing the message.
package com.appboy.ui.inappmessage.factories;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.IInAppMessageViewFactory;
import com.appboy.ui.inappmessage.listeners.AppboyInAppMessageWebViewClientListener;

public class AppboyHtmlFullViewFactory implements IInAppMessageViewFactory {
    private final AppboyInAppMessageWebViewClientListener webViewClientListener;

    /**
     * The listener is kept but never attached to the web view, so it gets no link clicks, unlike
     * the SDK's factory, which hands it to the view's client.
     */
    public AppboyHtmlFullViewFactory(AppboyInAppMessageWebViewClientListener webViewClientListener) {
        this.webViewClientListener = webViewClientListener;
    }

    @Override
    public View createInAppMessageView(Activity activity, IInAppMessage inAppMessage) {
        WebView view = new WebView(activity);
        view.loadData(inAppMessage.getMessage(), "text/html", "UTF-8");
        return view;
    }
}
