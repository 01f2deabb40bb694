package com.renvalio.braze.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.appboy.models.InAppMessageModal
import com.renvalio.braze.R

/**
 * The app's own look for modal in-app messages that ask for a custom UI.
 */
class BrazeGlazedInAppMessageModalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setInAppMessage(inAppMessage: InAppMessageModal) {
        requireViewById<TextView>(R.id.braze_inapp_message_text).text = inAppMessage.message
    }
}
