// Stand-in for the Braze (Appboy) SDK's uri action: hands the uri to the registered navigator, or
// opens it with ACTION_VIEW when none is registered.
package com.appboy.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.appboy.IAppboyNavigator;
import com.appboy.ui.AppboyNavigator;

public class UriAction implements IAction {
    private final Uri uri;

    public UriAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void execute(Context context) {
        IAppboyNavigator navigator = AppboyNavigator.getAppboyNavigator();
        if (navigator != null) {
            navigator.gotoUri(context, uri);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
