// Stand-in for the Adjust attribution SDK: keeps its configuration, partner parameters, push token,
// opened links and whether a session is in the foreground, in memory; nothing is sent.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Adjust {
    private static AdjustConfig config;
    private static final Map<String, String> sessionPartnerParameters = new LinkedHashMap<>();
    private static final List<Uri> openedUrls = new ArrayList<>();
    private static String pushToken;
    private static boolean resumed;

    private Adjust() {}

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized boolean isEnabled() {
        return config != null;
    }

    public static synchronized void onResume() { resumed = true; }

    public static synchronized void onPause() { resumed = false; }

    public static synchronized boolean isResumed() { return resumed; }

    public static synchronized void addSessionPartnerParameter(String key, String value) {
        sessionPartnerParameters.put(key, value);
    }

    public static synchronized Map<String, String> getSessionPartnerParameters() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(sessionPartnerParameters));
    }

    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static synchronized String getPushToken() { return pushToken; }

    public static synchronized void appWillOpenUrl(Uri url) {
        openedUrls.add(url);
    }

    public static synchronized List<Uri> getOpenedUrls() {
        return Collections.unmodifiableList(new ArrayList<>(openedUrls));
    }
}
