/*
 * Decides whether to show the app rating dialog and handles the answer, keeping its state in the
 * private apprate_prefs preferences file. Static helpers record the first launch time, increment
 * launch_count, clear the file or install the crash handler without needing an instance. An
 * instance compares the stored values with thresholds set through the chained setters.
 * checkShouldShowReviewPrompt shows JERateDialogFragment only when prompts are not suppressed, no
 * recent crash is found and either threshold is met. The dialog's listener callbacks log tracking
 * events, and the positive and negative answers also suppress later prompts.
 */
package com.renvalio.webcheckout.intl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.rating.ExceptionHandler;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.configuration.CountryCode;

public class JEAppRate implements JERateDialogFragment.RateDialogListener {
    private final SharedPreferences preferences;
    private final AppCompatActivity activity;
    private final EventLogger eventLogger;
    private final CountryCode countryCode;
    /**
     * With the default 0, the launch check passes for any count from 0 up. Because the two
     * thresholds are ORed, the prompt then depends only on the suppression and crash checks.
     */
    private int minLaunches = 0;
    private int minDays = 0;

    public JEAppRate(AppCompatActivity activity,
                     EventLogger eventLogger,
                     CountryCode countryCode) {
        this.activity = activity;
        this.eventLogger = eventLogger;
        this.countryCode = countryCode;
        this.preferences = this.activity.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
    }

    private boolean hasMetDaysThreshold() {
        Long date_firstlaunch = preferences.getLong("date_firstlaunch", 0);
        // Example: minDays 3 adds 3 × 86,400,000 = 259,200,000 ms to the first-launch time. If no
        // first launch was recorded, the stored 0 is used, so the check passes once that many ms
        // have passed since the epoch.
        return System.currentTimeMillis() >= date_firstlaunch +
                (minDays * 24L * 60 * 60 * 1000);
    }

    private boolean hasMetLaunchThreshold() {
        return preferences.getLong("launch_count", 0) >= minLaunches;
    }

    private void suppressFuturePrompts() {
        preferences.edit().putBoolean("dont_show_again", true).apply();
    }

    private void showRatePrompt() {
        JERateDialogFragment.show(this.activity, this, countryCode);
    }

    public JEAppRate setMinLaunchesUntilPrompt(int minLaunches) {
        this.minLaunches = minLaunches;
        return this;
    }

    public JEAppRate setMinDaysUntilPrompt(int minDays) {
        this.minDays = minDays;
        return this;
    }

    public static void initExceptionHandler(Context context) {
        // Wraps the current default handler in an ExceptionHandler unless the current one already
        // is an ExceptionHandler, so repeated calls do not wrap it again.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(currentHandler, context));
        }
    }

    public static void reset(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so every key in apprate_prefs, including dont_show_again
        // and the crash entries, is gone when this returns.
        preferences.edit().clear().commit();
    }

    public static void setFirstLaunchDate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Long date_firstlaunch = preferences.getLong("date_firstlaunch", 0);
        // Only the first call stores a time; later calls keep the original.
        if (date_firstlaunch == 0) {
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * Increment the order count.
     */
    public static void updateOrderCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        long orderCount = preferences.getLong("launch_count", 0);
        // Each call adds one to launch_count, the value hasMetLaunchThreshold compares with
        // minLaunches. It also records a first-launch time if none exists, all in one apply.
        orderCount++;
        editor.putLong("launch_count", orderCount);
        Long date_firstlaunch = preferences.getLong("date_firstlaunch", 0);
        if (date_firstlaunch == 0) {
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
        }
        editor.apply();
    }

    public void checkShouldShowReviewPrompt() {
        // Short-circuit order matters: hasCrashedRecently writes preferences and logs an event, so
        // it runs only when prompts are not suppressed. Meeting either threshold is enough.
        if (!preferences.getBoolean("dont_show_again", false) && !hasCrashedRecently()) {
            if (hasMetLaunchThreshold() || hasMetDaysThreshold()) {
                showRatePrompt();
            }
        }
    }

    public boolean hasCrashedRecently() {
        // The crash flag is read here but not cleared. Once it is set, the first check stores the
        // current time, and later checks measure from that stored time.
        if(preferences.getBoolean("pref_app_has_crashed",false)) {
            long lastCrashedTime = preferences.getLong("pref_app_last_crashed", 0);
            // If it's the first time, don't load rate app prompt and update
            // pref_app_last_crashed with current time.
            if (lastCrashedTime == 0) {
                preferences.edit().putLong("pref_app_last_crashed",
                        System.currentTimeMillis()).apply();
                postAppRaterSkippedDueToRecentCrashEvent();
                return true;
            } else {
                long timeSinceCrash = System.currentTimeMillis()-lastCrashedTime;
                // Don't load rate app prompt if the app crashed in the last two weeks
                long TWO_WEEKS = 1209600000L;
                // Example: a time stored 10 days ago gives 864,000,000 ms, which is below
                // 1,209,600,000, so the prompt is skipped. At 15 days, 1,296,000,000 ms, it is
                // allowed.
                if (timeSinceCrash<TWO_WEEKS) {
                    postAppRaterSkippedDueToRecentCrashEvent();
                    return true;
                }

                return false;
            }
        }
        return false;
    }

    @Override
    public void onCancel() {
        eventLogger.logEvent(TrackingEvent.builder()
                                          .setType("Simple")
                                          .addData("screen", "/checkout")
                                          .addData("eventAction", "Rate App")
                                          .addData("eventExtra", "dismiss")
                                          .build());
    }

    @Override
    public void onNegativeClick() {
        eventLogger.logEvent(TrackingEvent.builder()
                                          .setType("Simple")
                                          .addData("screen", "/checkout")
                                          .addData("eventAction", "Rate App")
                                          .addData("eventExtra", "don't ask again")
                                          .build());

        // The negative and positive answers both set dont_show_again. Remind me later and cancel
        // leave it unset, so the prompt can return on a later check.
        suppressFuturePrompts();
    }

    @Override
    public void onNeutralClick() {
        eventLogger.logEvent(TrackingEvent.builder()
                                          .setType("Simple")
                                          .addData("screen", "/checkout")
                                          .addData("eventAction", "Rate App")
                                          .addData("eventExtra", "remind me later")
                                          .build());
    }

    @Override
    public void onPositiveClick() {
        eventLogger.logEvent(TrackingEvent.builder()
                                          .setType("Simple")
                                          .addData("screen", "/checkout")
                                          .addData("eventAction", "Rate App")
                                          .addData("eventExtra", "submit_review")
                                          .build());
        suppressFuturePrompts();
        try {
            // The market: URI needs a store app to handle it; without one, startActivity throws
            // ActivityNotFoundException and a toast is shown instead. Prompts were already
            // suppressed above, so a failed launch still stops future prompts.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
        }

    }

    public void postAppRaterSkippedDueToRecentCrashEvent() {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("screen", "/checkout")
                .addData("eventAction", "Rate App")
                .addData("eventExtra", "not shown due to recent crash")
                .build());
    }
}
