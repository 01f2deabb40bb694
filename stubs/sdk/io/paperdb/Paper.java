// Stand-in for the Paper key-value store: books of Serializable values, one file a key, under the
// app's files folder.
package io.paperdb;

import android.content.Context;
import java.io.File;

public final class Paper {
    private static final String DEFAULT_BOOK = "io.paperdb";
    private static File root;

    private Paper() {}

    public static void init(Context context) {
        root = new File(context.getFilesDir(), "paper");
    }

    public static Book book() {
        return book(DEFAULT_BOOK);
    }

    public static Book book(String name) {
        if (root == null) {
            throw new IllegalStateException("Paper.init(context) has not been called");
        }
        return new Book(new File(root, name));
    }
}
