/*
 * Reports whether a user-agent string contains a token starting with "Chrom", followed by a slash,
 * whose leading number is at least the given major version.
 */
package com.renvalio.webcheckout.intl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SameSiteCookieHelper {
    private SameSiteCookieHelper() { /* Intentionally blank */ }

    public static boolean isChromeAtLeast(int majorVersion, final String userAgent) {
        // For "... Chrome/67.0.3396.87 ...", group 1 is "67", and 67 >= 67 gives true.
        final Pattern pattern = Pattern.compile(".*Chrom[^ \\/]+\\/(\\d+)[\\.\\d].*");
        final Matcher matcher = pattern.matcher(userAgent);
        try {
            // Strings with no such token, or with a non-numeric version, return false.
            if (!matcher.matches()) {
                return false;
            }
            final String version = matcher.group(1);
            return version != null && Integer.parseInt(version) >= majorVersion;
        } catch (final NumberFormatException exception) {
            // version number does not fit in an int
        }

        return false;
    }
}
