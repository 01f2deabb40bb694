package com.renvalio.analytics.base;

import android.app.Activity;
import android.app.Application;

/**
 * Passes the application's start and its first activity to the tag tools that want them.
 */
public interface AndroidEventLogger {

    /**
     * Ignores both calls; used when analytics is disabled.
     */
    AndroidEventLogger NO_OP = new AndroidEventLogger() {
        @Override
        public void logApplicationOnCreate(Application application) {
        }

        @Override
        public void logFirstActivity(Activity activity) {
        }
    };

    void logApplicationOnCreate(Application application);

    void logFirstActivity(Activity activity);
}
