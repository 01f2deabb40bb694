package com.renvalio.logging.session

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.logging.CrashLogger

/**
 * Resets the crash flag in the preferences and leaves a breadcrumb if the app
 * found a crash when it last launched.
 */
class LastSessionCrashReporter(
  preferences: RenvaLioPreferences,
  crashLogger: CrashLogger
) {
  operator fun invoke() = lastSessionCrashed

  private var lastSessionCrashed = false

  /**
   * The flag is read and cleared once, here. invoke keeps returning the value read here.
   */
  init {
    lastSessionCrashed = preferences.crashHappened
    if (lastSessionCrashed) {
      preferences.updateCrashHappened(false)
      crashLogger.logBreadcrumb("Last session crashed")
    }
  }
}
