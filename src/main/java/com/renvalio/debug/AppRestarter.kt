/*
 * Restarts the app process into the splash screen, with one restarter per debug component.
 */
package com.renvalio.debug

import android.app.Application
import android.content.Intent

import com.jakewharton.processphoenix.ProcessPhoenix
import com.renvalio.debug.di.DebugScope
import com.renvalio.splash.ui.SplashActivity

import javax.inject.Inject

@DebugScope
class AppRestarter @Inject constructor(
    private val application: Application
) {
    fun restart() {
        val startIntent = Intent(application, SplashActivity::class.java)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // ProcessPhoenix launches startIntent in a fresh process and ends the current one, so
        // nothing after this call is expected to run.
        ProcessPhoenix.triggerRebirth(application, startIntent)
    }
}
