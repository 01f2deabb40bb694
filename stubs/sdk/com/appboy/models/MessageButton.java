// Stand-in for the Braze (Appboy) SDK's in-app message button: its text and uri.
package com.appboy.models;

import android.net.Uri;

public class MessageButton {
    private final String text;
    private final Uri uri;

    public MessageButton(String text, Uri uri) {
        this.text = text;
        this.uri = uri;
    }

    public String getText() { return text; }
    public Uri getUri() { return uri; }
}
