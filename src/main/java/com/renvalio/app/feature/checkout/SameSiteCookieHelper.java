package com.renvalio.app.feature.checkout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper methods related to SameSite cookie handling in browsers
 */

@Deprecated()
public class SameSiteCookieHelper {

    private SameSiteCookieHelper() {}

    /**
     * Checks whether the given user agent is a Chrome browser of at least the specified version
     * @param version required version
     * @param userAgent user agent from client
     * @return true if chrome version is at least the version specified
     */
    public static boolean isChromeAtLeast(int version, String userAgent){
        // Captures the digits after a "Chrom..." token and a slash, and requires a dot or digit
        // after the capture. For example, "Chrome/80.0.3987" yields 80.
        Pattern pattern = Pattern.compile(".*Chrom[^ \\/]+\\/(\\d+)[\\.\\d].*");
        // A null userAgent throws here rather than returning false.
        Matcher matcher = pattern.matcher(userAgent);
        if(matcher.matches()){
            String verString = matcher.group(1);
            if(verString != null){
                try {
                    // A digit run too long for an int makes parseInt throw, and the method then
                    // falls through to false.
                    return Integer.parseInt(verString) >= version;
                } catch (NumberFormatException ignored){
                }
            }
        }
        return false;
    }


}
