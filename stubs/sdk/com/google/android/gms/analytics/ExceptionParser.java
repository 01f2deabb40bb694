// Stand-in for Google Analytics' crash description (play-services-analytics).
package com.google.android.gms.analytics;

public interface ExceptionParser {
    String getDescription(String threadName, Throwable throwable);
}
