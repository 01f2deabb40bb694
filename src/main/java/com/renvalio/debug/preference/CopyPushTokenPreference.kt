/*
 * Shows the stored push token as the preference summary, trimmed and shortened, and copies the
 * full token to the clipboard on click. Both paths read it through loadPushToken, which treats
 * null, empty and whitespace-only values as no token. Each click outcome (copied, no clipboard
 * service, no token) is passed to Toaster with its own message.
 */
package com.renvalio.debug.preference

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.debug.R
import com.renvalio.debug.logging.Toaster
import javax.inject.Inject

class CopyPushTokenPreference @Inject internal constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_copy_push_token) {
    
    private fun copyToClipboard(pushToken: String) {
        val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clipboardData = ClipData.newPlainText("push token", pushToken)
        
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipboardData)
            Toaster.debugShortThreadSafe(context, "Push token has been copied to clipboard")
        } else {
            Toaster.debugShortThreadSafe(context, "Cannot copy push token to clipboard")
        }
    }
    
    private fun copyPushToken() {
        val pushToken = loadPushToken()
        
        if (pushToken != null) {
            copyToClipboard(pushToken)
        } else {
            Toaster.debugShortThreadSafe(context, "Cannot copy invalid push token")
        }
    }
    
    private fun setClickListener() {
        preference.onPreferenceClickListener = clickListener { copyPushToken() }
    }
    
    private fun updateSummary() {
        val pushToken = loadPushToken().formattedToken()
        preference.summary = pushToken
    }
    
    /**
     * Trimming comes first, so a token made only of spaces becomes empty and is then turned into
     * null by takeIf.
     */
    private fun loadPushToken(): String? = RenvaLioPreferences.getInstance().pushToken?.trim()?.takeIf { it.isNotEmpty() }
    
    private fun String?.formattedToken(): String {
        // With no token, the NoTokenDefault hint becomes the summary; it is under the limit, so it
        // passes through unchanged.
        val token = this ?: NoTokenDefault
        return when {
            // A 127-character token is shown as is, and a 200-character one becomes its first 128
            // characters plus an ellipsis. A token of exactly 128 characters keeps every character
            // but still gets the ellipsis.
            token.length < MaxTokenLength -> token
            else               -> token.substring(0, MaxTokenLength) + "\u2026"
        }
    }
    
    /**
     * The summary is only computed here, so a token saved later appears only after setup runs
     * again.
     */
    override fun setup() {
        updateSummary()
        setClickListener()
    }
}
