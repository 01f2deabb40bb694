// Stand-in for the Mechanoid library's values builder: the generated builders put column values
// here, and insert writes them through the content resolver.
package com.robotoworks.mechanoid.db;

import android.content.ContentValues;
import android.net.Uri;
import com.robotoworks.mechanoid.Mechanoid;

public abstract class AbstractValuesBuilder {
    protected final ContentValues mValues = new ContentValues();
    private final Uri contentUri;

    protected AbstractValuesBuilder(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public Uri insert() {
        return Mechanoid.getContentResolver().insert(contentUri, mValues);
    }
}
