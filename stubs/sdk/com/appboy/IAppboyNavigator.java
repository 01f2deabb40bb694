// Stand-in for the Braze (Appboy) SDK's navigator hook: opens the uri of a clicked card or message.
package com.appboy;

import android.content.Context;
import android.net.Uri;

public interface IAppboyNavigator {
    void gotoUri(Context context, Uri uri);
}
