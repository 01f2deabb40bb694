/*
 * Keeps one process-wide analytics hub that fans tracking events out to a set of trackers and
 * passes application and launcher-activity hooks to the tag tools held by a GTM tag manager.
 * getInstance builds the hub on its first call and subscribes the Firebase tracker and a mock
 * Firebase tracker; later calls return that same hub. enableLogging adds or removes a logging
 * tracker at runtime. logEvent moves tracking onto a background thread, while the lifecycle hooks
 * run on the caller's thread and reach only the tag tools that implement the matching logger
 * interface.
 */
package com.renvalio.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Process;

import com.renvalio.analytics.base.AnalyticsTagTool;
import com.renvalio.analytics.base.AndroidEventLogger;
import com.renvalio.analytics.base.ApplicationCreationLogger;
import com.renvalio.analytics.base.LauncherActivityLogger;
import com.renvalio.analytics.base.TrackerSet;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.analytics.gtm.GtmCustomTagManager;
import com.renvalio.analytics.trackers.FirebaseTracker;
import com.renvalio.analytics.trackers.LoggerEventTracker;
import com.renvalio.analytics.trackers.MockFirebaseTracker;
import com.renvalio.logging.Logger;

import java.util.Map;
import java.util.Set;

public class Analytics implements EventLogger, AndroidEventLogger {

    /**
     * Set once by getInstance and never reset.
     */
    private static Analytics instance;
    private GtmCustomTagManager gtmTagManager;
    private final TrackerSet trackerSet = new TrackerSet();
    private final FirebaseTracker firebaseTracker;
    private boolean logging;

    private final MockFirebaseTracker mockFirebaseTracker = new MockFirebaseTracker();

    private Analytics(GtmCustomTagManager gtmTagManager, FirebaseTracker firebaseTracker) {
        this.gtmTagManager = gtmTagManager;
        this.firebaseTracker = firebaseTracker;
        clearTrackers();
        subscribeTrackers();
    }

    private void clearTrackers() {
        trackerSet.clear();
    }

    /**
     * Applies the action to every tag tool currently registered in the tag manager; the map keys,
     * which are the tool names, are not used.
     */
    private void forEachTagTool(TagAction action) {
        Set<Map.Entry<String, AnalyticsTagTool>> tagToolsEntries = gtmTagManager.getAnalyticsTools().getAnalyticsTagTools().entrySet();
        for (Map.Entry<String, AnalyticsTagTool> tagToolEntry : tagToolsEntries) {
            action.perform(tagToolEntry.getValue());
        }
    }

    private void subscribeTrackers() {
        trackerSet.subscribe(firebaseTracker);
        trackerSet.subscribe(mockFirebaseTracker);
    }

    /**
     * The arguments matter only on the first call; once the instance exists, a different tag
     * manager or tracker passed later has no effect.
     */
    public static Analytics getInstance(GtmCustomTagManager gtmTagManager, FirebaseTracker firebaseTracker) {
        if (instance == null) {
            instance = new Analytics(gtmTagManager, firebaseTracker);
        }
        return instance;
    }
    
    public MockFirebaseTracker GetMockFirebaseTracker() {
        return mockFirebaseTracker;
    }

    public void addAnalyticsTagTool(AnalyticsTagTool tagTool) {
        gtmTagManager.addAnalyticsTagTool(tagTool);
    }

    /**
     * true subscribes a new LoggerEventTracker on each call, while false asks the set to drop
     * trackers by the LoggerEventTracker class rather than by a particular instance.
     */
    public void enableLogging(boolean enable) {
        logging = enable;
        if (logging) {
            trackerSet.subscribe(new LoggerEventTracker());
        } else {
            trackerSet.unsubscribe(LoggerEventTracker.class);
        }
    }

    public boolean isLogging() {
        return logging;
    }

    @Override
    public void logApplicationOnCreate(final Application application) {
        forEachTagTool(new TagAction() {
            @Override
            public void perform(AnalyticsTagTool tagTool) {
                // Tag tools that do not implement ApplicationCreationLogger are skipped.
                if (tagTool instanceof ApplicationCreationLogger) {
                    ((ApplicationCreationLogger) tagTool).logApplicationOnCreated(application);
                }
            }
        });
    }

    @Override
    public void logEvent(final TrackingEvent event) {
        // A missing type is only logged at debug level, and the event is still tracked.
        if (event.getType() == null) {
            Logger.d("logEvent: Type is not set for event");
        }
        // Tracking runs on AsyncTask's shared executor, so the caller does not wait on any tracker
        // and events can reach the trackers after logEvent returns.
        AsyncTask.execute(new Runnable() {
            public void run() {
                // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_LESS_FAVORABLE (1) gives
                // 11, one step below the standard background priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_LESS_FAVORABLE);
                trackerSet.track(event);
            }
        });
    }

    @Override
    public void logFirstActivity(final Activity activity) {
        forEachTagTool(new TagAction() {
            @Override
            public void perform(AnalyticsTagTool tagTool) {
                // Only tag tools that implement LauncherActivityLogger receive the launcher
                // activity.
                if (tagTool instanceof LauncherActivityLogger) {
                    ((LauncherActivityLogger) tagTool).logLauncherActivity(activity);
                }
            }
        });
    }

    /**
     * Callback through which forEachTagTool applies one operation to each tag tool.
     */
    interface TagAction {
        void perform(AnalyticsTagTool tagTool);
    }
}
