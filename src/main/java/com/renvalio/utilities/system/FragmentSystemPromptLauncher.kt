/*
 * Starts a PendingIntent's intent sender for a result from a fragment, so the answer reaches the
 * fragment's onActivityResult with the request code.
 */
package com.renvalio.utilities.system

import android.app.PendingIntent
import android.content.IntentSender
import androidx.fragment.app.Fragment

/**
 * Starts the prompt from a fragment, which receives its result.
 */
class FragmentSystemPromptLauncher(private val fragment: Fragment) : SystemPromptLauncher {

    /**
     * The fragment form of startIntentSenderForResult is deprecated, and the suppression silences
     * that warning.
     */
    @Suppress("DEPRECATION")
    override fun launch(resolution: PendingIntent?, requestCode: Int): Boolean {
        if (resolution == null) return false
        return try {
            fragment.startIntentSenderForResult(resolution.intentSender, requestCode, null, 0, 0, 0, null)
            true
        } catch (exception: IntentSender.SendIntentException) {
            false
        }
    }
}
