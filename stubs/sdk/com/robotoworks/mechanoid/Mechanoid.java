// Stand-in for the Mechanoid library's entry point: holds the application context its database
// and operation classes use.
package com.robotoworks.mechanoid;

import android.content.ContentResolver;
import android.content.Context;

public final class Mechanoid {
    private static Context applicationContext;

    private Mechanoid() {}

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Mechanoid.init(context) has not been called");
        }
        return applicationContext;
    }

    public static ContentResolver getContentResolver() {
        return getApplicationContext().getContentResolver();
    }
}
