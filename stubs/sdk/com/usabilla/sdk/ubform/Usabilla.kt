// Stand-in for the Usabilla feedback SDK: it is ready at once, keeps the settings and variables
// it is given, loads every form as one plain text form (FormClient), and keeps what is sent; no
// campaign is shown, as no Usabilla server is reached.
package com.usabilla.sdk.ubform

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.sdk.form.FormClient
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
    /** Form id and text of each feedback sent from a form. */
    val submittedFeedback: MutableList<Pair<String, String>> = mutableListOf()
    private var fragmentManager: FragmentManager? = null

    fun initialize(context: Context, appId: String?, callback: UsabillaReadyCallback? = null) {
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

    fun loadFeedbackForm(formId: String, screenshot: Bitmap?, theme: UsabillaTheme?, callback: UsabillaFormCallback?) {
        Handler(Looper.getMainLooper()).post { callback?.formLoadSuccess(FormClient(formId)) }
    }
}
