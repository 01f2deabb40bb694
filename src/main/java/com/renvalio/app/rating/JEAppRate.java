package com.renvalio.app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.JEBaseApplication;
import com.renvalio.app.ui.base.JEActivity;

import javax.inject.Inject;

/**
 * Asks users to rate the app in Google Play.
 */
@Deprecated
public class JEAppRate implements JERateDialogFragment.RateDialogListener {

	private final JEActivity activity;
	private int minLaunchesUntilPrompt = 0;
	private int minDaysUntilPrompt = 0;
	private final SharedPreferences preferences;

	@Inject EventLogger eventLogger;

	/**
	 * @param activity the current Activity
	 */
	public JEAppRate(JEActivity activity) {
		this.activity     = activity;
		// Injection must precede any dialog callback, since every callback uses eventLogger.
		JEBaseApplication.get(activity).getApplicationComponent().inject(this);
		// Mode 0 is MODE_PRIVATE. The same file name is used by the static helpers below.
		this.preferences  = activity.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
	}

	/**
	 * Creates a new Dialog
	 */
	private void showRatePrompt() {
		JERateDialogFragment.show(activity, this);
	}

	/**
	 *  @param minDaysUntilPrompt If the user has this many days, they will be asked to rate. Default to 0.
	 */
	public JEAppRate setMinDaysUntilPrompt(int minDaysUntilPrompt) {
		this.minDaysUntilPrompt = minDaysUntilPrompt;
		return this;
	}

	/**
	 * @return true if user has had the target amount of days since first launch
	 */
	private boolean isDaysSinceFirstLaunchReached() {
		Long firstLaunch = preferences.getLong("date_firstlaunch", 0);
		// The int is widened to long before multiplying, so large day counts don't overflow. For
		// example, 3 days is 259200000 ms.
		long mandaysToMilliseconds = minDaysUntilPrompt * 86400000L;
		// If no first launch was stored (0), any reasonable day count is already reached.
		return System.currentTimeMillis() >= firstLaunch + mandaysToMilliseconds;
	}

	/**
	 * @param minLaunchesUntilPrompt Specifies the number of order completions before showing the prompt.
	 *                               Default to 0.
	 */
	public JEAppRate setMinLaunchesUntilPrompt(int minLaunchesUntilPrompt) {
		this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
		return this;
	}

	/**
	 * @return true if user has had the target number of completed orders
	 */
	private boolean isLaunchCountReached() {
		// Compared against the count kept by updateOrderCount.
		return preferences.getLong("launch_count", 0) >= minLaunchesUntilPrompt;
	}

	private void suppressFuturePrompts() {
		preferences.edit().putBoolean("dont_show_again", true).apply();
	}

	/**
	 * Installs the app's exception handler as the default one, unless it already is.
	 *
	 * @param context the current context
	 */
	public static void initExceptionHandler(Context context) {
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Prevents wrapping our own handler again when this is called more than once. The previous
		// handler is passed along to the new one.
		if (!(handler instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(handler, context));
		}
	}

	/**
	 * Clears all saved preferences
	 * @param context the current context
	 */
	public static void reset(Context context){
		// Uses commit, so the clear is on disk before returning.
		context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE).edit().clear().commit();
	}

	/**
	 * Sets the first launch date if it has not been set yet.
	 * @param context the current context
	 */
	public static void setFirstLaunchDate(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
        Long launch_date = sharedPrefs.getLong("date_firstlaunch", 0);
		// Only the first recorded time is kept; later calls change nothing.
		if (launch_date == 0) {
			editor.putLong("date_firstlaunch", System.currentTimeMillis());
			editor.apply();
		}
	}

	/**
	 * Sets the first launch date if not yet set and increments the launch counter
	 *
	 * @param context the current context
	 */
	public static void updateOrderCount(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		Long launch_count = sharedPrefs.getLong("launch_count", 0);
		// Both the increment and the possible first-launch date go out in the single apply below.
		editor.putLong("launch_count", launch_count + 1);
		Long date_firstlaunch = sharedPrefs.getLong("date_firstlaunch", 0);
		if (date_firstlaunch == 0) {
			editor.putLong("date_firstlaunch", System.currentTimeMillis());
		}
		editor.apply();
	}

	/**
	 * Convenience method that checks if prompt should be shown and shows it if necessary
	 */
	public void checkShouldShowReviewPrompt() {
		if (!preferences.getBoolean("dont_show_again", false) && !hasCrashedRecently()) {
			// Either threshold alone is enough. A threshold left at its default 0 makes the prompt
			// eligible regardless of the other.
			if (isLaunchCountReached() || isDaysSinceFirstLaunchReached()) {
				showRatePrompt();
			}
		}
	}

	/**
	 * Check to see if the app crashed in the last 14 days.
	 *
	 * @return True if the app has crashed in the last 14 days
	 */
	public boolean hasCrashedRecently() {
		// Stays false until the crash flag is set. The flag is never cleared here; only the 14-day
		// window expires.
		if (!preferences.getBoolean("pref_app_has_crashed", false)) return false;

		long crashTime = preferences.getLong("pref_app_last_crashed", 0);
		// Crash flagged but no time stored: now becomes the crash time and starts the window.
		if (crashTime == 0) {
			preferences.edit().putLong("pref_app_last_crashed", System.currentTimeMillis()).apply();
			postAppRaterSkippedDueToRecentCrashEvent();
			return true;
		}

		// 1209600000 ms = 14 × 86400000, i.e. 14 days.
		if (System.currentTimeMillis() - crashTime < 1209600000L) {
			// Logs a skip event on every call that returns true.
			postAppRaterSkippedDueToRecentCrashEvent();
			return true;
		}

		return false;
	}

	/* dialog button handlers */

	@Override
	public void onCancel() {
		eventLogger.logEvent(TrackingEvent.builder()
				.setType("Simple")
				.addData("screen", "/checkout")
				.addData("eventAction", "rate_app")
				.addData("eventExtra", "dismiss")
				.build());
	}

	@Override
	public void onNegativeClick() {
		eventLogger.logEvent(TrackingEvent.builder()
				.setType("Simple")
				.addData("screen", "/checkout")
				.addData("eventAction", "rate_app")
				.addData("eventExtra", "don't ask again")
				.build());
		// Only the negative and positive buttons stop future prompts. Neutral and cancel leave the
		// prompt eligible.
		suppressFuturePrompts();
	}

	@Override
	public void onNeutralClick() {
		eventLogger.logEvent(TrackingEvent.builder()
				.setType("Simple")
				.addData("screen", "/checkout")
				.addData("eventAction", "rate_app")
				.addData("eventExtra", "remind me later")
				.build());
	}

	@Override
	public void onPositiveClick() {
		eventLogger.logEvent(TrackingEvent.builder()
				.setType("Simple")
				.addData("screen", "/checkout")
				.addData("eventAction", "rate_app")
				.addData("eventExtra", "submit_review")
				.build());
		// Suppressed before opening the store, so the prompt stays off even when no store app can
		// handle the link.
		suppressFuturePrompts();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
		}
	}

	public void postAppRaterSkippedDueToRecentCrashEvent(){
		eventLogger.logEvent(TrackingEvent.builder()
				.setType("Simple")
				.addData("screen", "/checkout")
				.addData("eventAction", "rate_app")
				.addData("eventExtra", "not shown due to recent crash")
				.build());
	}
}
