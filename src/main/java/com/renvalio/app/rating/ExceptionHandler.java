package com.renvalio.app.rating;

import android.content.Context;

/**
 * Marks in the app-rate preferences that the app crashed, so JEAppRate holds its prompt back for
 * a while, then hands the exception on to the handler it replaced.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	private final Thread.UncaughtExceptionHandler defaultExceptionHandler;
	private final Context context;

	public ExceptionHandler(Thread.UncaughtExceptionHandler defaultExceptionHandler, Context context) {
		this.defaultExceptionHandler = defaultExceptionHandler;
		this.context = context.getApplicationContext();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// Uses commit, so the flag is on disk before the process dies. JEAppRate stamps the time.
		context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("pref_app_has_crashed", true)
				.putLong("pref_app_last_crashed", 0)
				.commit();
		if (defaultExceptionHandler != null) {
			defaultExceptionHandler.uncaughtException(thread, throwable);
		}
	}
}
