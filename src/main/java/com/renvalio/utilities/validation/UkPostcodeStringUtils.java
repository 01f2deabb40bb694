/*
 * Checks strings against UK postcode patterns, pulls the first full postcode out of free text,
 * masks postcodes, and also holds simple name and password checks. Each check returns false for
 * null or blank input before it applies its pattern. The contains variants wrap a pattern in .*
 * because String.matches needs the whole string to match.
 */
package com.renvalio.utilities.validation;

import com.renvalio.utilities.formatting.Strings;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Postcode validation and extraction methods
 */
public class UkPostcodeStringUtils {

    /**
     * Matches two letters taken from A and R, a 5, an optional 1 or 2, an optional space, and a
     * digit followed by two letters, e.g. 'AR51 1AA'.
     */
    public static final String REGEX_FULL_UK_TEST_POSTCODE = "(((([ARar]{2}[5][1-2]?))[ ]?[0-9][A-Za-z]{2}))";
    /**
     * For example, 'SW1A 1AA' takes the letter, letter, digit, letter outward form, an optional
     * space, then '1AA'; 'GIR 0AA' is listed as a literal alternative.
     */
    public static final String REGEX_MATCHES_FULL_POSTCODE_SIMPLIFIED = "((GIR 0AA)|((([A-Za-z][0-9][0-9]?)|(([A-Za-z][A-Za-z][0-9][0-9]?)|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Za-z][0-9][A-Za-z]))))[ ]?[0-9][A-Za-z]{2}))";
    public static final String REGEX_CONTAINS_FULL_POSTCODE_SIMPLIFIED = ".*"+REGEX_MATCHES_FULL_POSTCODE_SIMPLIFIED+".*";
    /**
     * Matches only an outward part, e.g. 'A1', 'A12', 'A1B', 'SW1', 'SW12' or 'SW1A'.
     */
    public static final String REGEX_MATCHES_PARTIAL_POSTCODE = "(([A-Za-z]{2}[0-9]{1}[A-Za-z]{1})|([A-Za-z]{2}[0-9]{2})|([A-Za-z]{2}[0-9]{1})|([A-Za-z]{1}[0-9]{1}(([A-Za-z]{1})|([0-9]{1}))?))";
    public static final String REGEX_CONTAINS_PARTIAL_POSTCODE = ".*"+REGEX_MATCHES_PARTIAL_POSTCODE+".*";

    public static final String HIDDEN = "******";

    private UkPostcodeStringUtils() {}

    /**
     * Only counts characters once spaces are removed. For example, 'A1 1AA' becomes 'A11AA', which
     * is five characters, so it passes without any pattern check.
     */
    public static boolean isFullPostcode(final String postcode) {
        if (Strings.isNullOrEmptyTrimmed(postcode)) return false;
        return (postcode.replace(" ", "").length() >= 5);
    }

    public static boolean isPartialPostCodeValid(String partialPostCode) {
        if(Strings.isNullOrEmptyTrimmed(partialPostCode)) return false;
        if (partialPostCode.matches(REGEX_MATCHES_PARTIAL_POSTCODE)) {
            return true;
        }
        return false;
    }

    public static boolean containsPartialPostCode(final String input) {
        if(Strings.isNullOrEmptyTrimmed(input)) return false;
        if (input.matches(REGEX_CONTAINS_PARTIAL_POSTCODE)) {
            return true;
        }
        return false;
    }

    public static boolean isPostCodeValid(String postCode) {
        if(Strings.isNullOrEmptyTrimmed(postCode)) return false;
        if (postCode.matches(REGEX_MATCHES_FULL_POSTCODE_SIMPLIFIED)) {
            return true;
        }
        return false;
    }

    public static boolean isValidFullUkTestPostcode(String postCode) {
        if(Strings.isNullOrEmptyTrimmed(postCode)) return false;
        if (postCode.matches(REGEX_FULL_UK_TEST_POSTCODE)) {
            return true;
        }
        return false;
    }
    
    /**
     * Uses the same full-postcode pattern as isPostCodeValid, so both give the same answer for any
     * input.
     */
    public static boolean isPostCodeValidSimplified(String postCode) {
        if(Strings.isNullOrEmptyTrimmed(postCode)) return false;
        if (postCode.matches(REGEX_MATCHES_FULL_POSTCODE_SIMPLIFIED)) {
            return true;
        }
        return false;
    }

    public static boolean isNameValid(final String name) {
        if(Strings.isNullOrEmptyTrimmed(name)) return false;
        final String NAME_PATTERN = "^[\\u0060\\u00C0-\\u00F6\\u00F8-\\u017Fa-zA-Z-' ]+$";
        return name.matches(NAME_PATTERN);
    }

    public static boolean isPasswordValid(final String password) {
        if(Strings.isNullOrEmptyTrimmed(password)) return false;
        // Length is taken on the string as given, so leading or trailing spaces count toward the
        // four characters.
        return password.length() >= 4;
    }

    /**
     * extract an UK postcode from a string
     * @param input the String containing the postcode
     * @return the first UK postcode found and the rest of the input, both trimmed, or null if no postcode was found
     */
    public static String[] extractPostCodeFromInput(String input) {
        return extractPostCodeFromInput(input, REGEX_MATCHES_FULL_POSTCODE_SIMPLIFIED);
    }

    /**
     * The first match found by find becomes result[0], and replaceFirst removes that match from
     * the input to give result[1]. For example, 'Flat 2, SW1A 1AA London' gives 'SW1A 1AA' and
     * 'Flat 2,  London', with the double inner space kept.
     */
    public static String[] extractPostCodeFromInput(String input, String regex) {
        if (Strings.isNullOrEmptyTrimmed(input)) return null;

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            String[] result = new String[2];

            result[0] = matcher.group(0);
            result[1] = matcher.replaceFirst("");

            if(!Strings.isNullOrEmptyTrimmed(result[0]))
                result[0] = result[0].trim();
            if(!Strings.isNullOrEmptyTrimmed(result[1]))
                result[1] = result[1].trim();

            return result;
        }
        return null;
    }

    public static boolean containsFullPostCode(final String input) {
        if(Strings.isNullOrEmptyTrimmed(input)) return false;
        if (input.matches(REGEX_CONTAINS_FULL_POSTCODE_SIMPLIFIED)) {
            return true;
        }
        return false;
    }

    public static String sanitizePostcode(String postcode) {
        // Upper-casing uses the root locale, and inner spaces are kept.
        return Strings.nullToEmpty(postcode).trim().toUpperCase(Locale.ROOT);
    }

    /**
     * Replaces every full postcode found in the input with {@link #HIDDEN}.
     *
     * @return the input with its postcodes hidden, or an empty string for null input
     */
    public static String obfuscatePostcode(String postcode) {
        // replaceAll has no anchors, so every match anywhere in the text is replaced, e.g. 'Sent
        // to SW1A 1AA' becomes 'Sent to ******'. HIDDEN contains no $ or backslash, so it is
        // inserted literally.
        return Strings.nullToEmpty(postcode).replaceAll(REGEX_MATCHES_FULL_POSTCODE_SIMPLIFIED, HIDDEN);
    }

}
