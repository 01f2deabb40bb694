// Stand-in for the Usabilla feedback SDK: it is ready at once, keeps the settings and variables
// it is given, and has no forms or campaigns to show, as no form server is reached.
package com.usabilla.sdk.ubform

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.sdk.form.model.UsabillaTheme

object Usabilla {
    var appId: String? = null
        private set
    var debugEnabled: Boolean = false
        private set
    var theme: UsabillaTheme? = null
        private set
    val preloadedFormIds: MutableList<String> = mutableListOf()
    val customVariables: MutableMap<String, Any> = mutableMapOf()
    val sentEvents: MutableList<String> = mutableListOf()
    private var fragmentManager: FragmentManager? = null

    fun initialize(context: Context, appId: String?, httpClient: Any? = null, callback: UsabillaReadyCallback? = null) {
        this.appId = appId
        Handler(Looper.getMainLooper()).post { callback?.onUsabillaInitialized() }
    }

    fun preloadFeedbackForms(formIds: List<String>) {
        preloadedFormIds.addAll(formIds)
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun setTheme(theme: UsabillaTheme) {
        this.theme = theme
    }

    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun setCustomVariables(variables: Map<String, Any>) {
        customVariables.clear()
        customVariables.putAll(variables)
    }

    /** Records the event; no campaign is shown for it. */
    fun sendEvent(context: Context, event: String) {
        sentEvents.add(event)
    }

    /** No form can be fetched, so the callback hears that the form did not load. */
    fun loadFeedbackForm(formId: String, screenshot: Bitmap? = null, theme: UsabillaTheme? = null, callback: UsabillaFormCallback? = null) {
        Handler(Looper.getMainLooper()).post { callback?.formLoadFail() }
    }
}
