// Stand-in for Google App Indexing's action (play-services-appindexing): what the user views, by
// title and uris; with no Play services to index it, it holds none of them.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private Action() {}

    public static Action newAction(String type, String title, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
