/*
 * Static helpers that throw IllegalArgumentException or NullPointerException when a check fails.
 * checkNotNull returns its argument so it can be used inline.
 */
package com.renvalio.utilities;

import androidx.annotation.Nullable;

/**
 * Argument and null checks that fail fast with a message.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returns the reference unchanged, so field = checkNotNull(arg, "arg") checks and assigns in
     * one step.
     */
    public static <T> T checkNotNull(@Nullable T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
