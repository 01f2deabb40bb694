/*
 * Starts the Google Analytics tracker and the Adjust SDK during application setup. init creates a
 * GA tracker with exception reporting and advertising id collection, then reads its client id. It
 * passes that id to Adjust as a session partner parameter before starting Adjust, so both
 * libraries carry the same client id, and it returns the id to the caller. A lifecycle callback
 * registered on the application reports activity resumes and pauses to Adjust.
 */
package com.renvalio.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.google.android.gms.analytics.ExceptionParser;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.renvalio.logging.Logger;

/**
 * Provides initialization code for our external analytics libraries:
 * Adjust, Google Analytics...
 */
public class AnalyticsLibrary {

    private static final String LOG_TAG = "AnalyticsLibrary";

    private static Tracker createGaTracker(Application application) {
        String gaTrackerId = application.getString(R.string.ga_tracker_id);
        // Uncaught exceptions are described by their full stack trace instead of a short summary.
        ExceptionParser exceptionParser = (threadName, t) -> Log.getStackTraceString(t);
        Logger.d("AnalyticsModule", "GA tracking id = " + gaTrackerId);

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);

        Tracker tracker = analytics.newTracker(gaTrackerId);
        tracker.enableExceptionReporting(true);
        // enableExceptionReporting installs GA's ExceptionReporter as the default handler, so this
        // call has to follow it for the parser to be set.
        installExceptionParser(exceptionParser);
        return tracker;
    }

    private static void installExceptionParser(ExceptionParser exceptionParser) {
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Only an ExceptionReporter accepts a parser; any other default handler is left as it is.
        if (defaultUncaughtExceptionHandler instanceof ExceptionReporter) {
            ((ExceptionReporter) defaultUncaughtExceptionHandler).setExceptionParser(exceptionParser);
        }
    }

    private static void initAdjust(Application application, String gaClientId) {
        String appToken = application.getString(R.string.adjust_token);
        // Always reports to the production environment, whatever the build type.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(application, appToken, environment);
        // Adjust tracks sessions from onResume and onPause calls, and this callback forwards both
        // for every activity.
        application.registerActivityLifecycleCallbacks(new AdjustActivityLifecycleCallbacks());
        // Lets Adjust send events while the app is in the background.
        config.setSendInBackground(true);
        config.setOnEventTrackingSucceededListener((AdjustEventSuccess eventSuccessResponseData) -> Logger.d(LOG_TAG, "Event success data: " + eventSuccessResponseData.toString()));
        config.setOnEventTrackingFailedListener((AdjustEventFailure eventFailureResponseData) -> Logger.d(LOG_TAG, "Event failure data: " + eventFailureResponseData.toString()));
        config.setOnSessionTrackingSucceededListener((AdjustSessionSuccess sessionSuccessResponseData) -> Logger.d(LOG_TAG, "Session success data: " + sessionSuccessResponseData.toString()));
        config.setOnSessionTrackingFailedListener((AdjustSessionFailure sessionFailureResponseData) -> Logger.d(LOG_TAG, "Session failure data: " + sessionFailureResponseData.toString()));
        // Called before Adjust.onCreate, so the client id is already set when Adjust starts.
        Adjust.addSessionPartnerParameter("cid", gaClientId);
        Adjust.onCreate(config);
    }

    public static String init(Application application) {
        Tracker tracker = createGaTracker(application);
        tracker.enableAdvertisingIdCollection(true); 
        // "&cid" is the GA client id field, which is both returned and handed to Adjust.
        String gaClientId = tracker.get("&cid");

        initAdjust(application, gaClientId);
        return gaClientId;
    }

    public static void setPushToken(String gcmToken, Context context) {
        Adjust.setPushToken(gcmToken, context);
    }

    /**
     * Only resume and pause matter to Adjust, so the other lifecycle events do nothing.
     */
    private final static class AdjustActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // no-op
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // no-op
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // no-op
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // no-op
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // no-op
        }
    }
}
