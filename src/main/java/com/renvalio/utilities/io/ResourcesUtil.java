/*
 * Loads a bundled raw resource in one read and decodes all of its bytes as UTF-8.
 */
package com.renvalio.utilities.io;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's bundled resources.
 */
public final class ResourcesUtil {

    private ResourcesUtil() {
    }

    /**
     * The whole raw resource as UTF-8 text.
     */
    public static String readStringFromRawResource(int rawResourceId, Context context) {
        // The try-with-resources closes the stream whether the read succeeds or fails.
        try (InputStream in = context.getResources().openRawResource(rawResourceId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException exception) {
            // An I/O failure becomes an unchecked exception that names the resource id and keeps
            // the original cause.
            throw new IllegalStateException("Cannot read raw resource " + rawResourceId, exception);
        }
    }
}
