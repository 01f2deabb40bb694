package com.renvalio.utilities.formatting;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Null-safe string helpers shared by the screens.
 */
public final class Strings {

    private static final String SEPARATOR = ", ";

    private Strings() {
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence string) {
        return string == null || string.length() == 0;
    }

    /**
     * Also true for text of whitespace only.
     */
    public static boolean isNullOrEmptyTrimmed(@Nullable String string) {
        return string == null || string.trim().isEmpty();
    }

    public static String nullToEmpty(@Nullable String string) {
        return string == null ? "" : string;
    }

    public static String checkIfNullAndReturnEmpty(@Nullable String string) {
        return nullToEmpty(string);
    }

    /**
     * ", " followed by the text, or "" when there is none, for joining address parts.
     */
    public static String checkIfNotEmptyAndReturnWithSeparator(@Nullable String string) {
        return isNullOrEmptyTrimmed(string) ? "" : SEPARATOR + string;
    }

    public static boolean isDigitsOnly(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Upper-cases the first letter of each word and lower-cases the rest: "NEW york" gives
     * "New York".
     */
    public static String capitalizeWords(@Nullable String string) {
        if (isNullOrEmpty(string)) {
            return nullToEmpty(string);
        }
        StringBuilder builder = new StringBuilder(string.length());
        boolean startOfWord = true;
        for (char character : string.toLowerCase(Locale.getDefault()).toCharArray()) {
            builder.append(startOfWord ? Character.toUpperCase(character) : character);
            startOfWord = Character.isWhitespace(character);
        }
        return builder.toString();
    }

    /**
     * Upper-cases the first letter only.
     */
    public static String capSentences(@Nullable String string) {
        if (isNullOrEmpty(string)) {
            return nullToEmpty(string);
        }
        return string.substring(0, 1).toUpperCase(Locale.getDefault()) + string.substring(1);
    }

    public static String join(String separator, Iterable<?> parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * The last path segment of the URL, e.g. the order id of ".../orders/123".
     */
    @Nullable
    public static String extractUriLastSegment(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
