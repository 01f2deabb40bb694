/*
 * Handles only the contact actions, which are dialling, the mail form, the chatbot and live chat.
 * It needs only a plain Activity, not a fragment. Every other action keeps the adapter's empty
 * behaviour.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.app.Activity
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.ui.userform.FormType
import com.renvalio.utilities.ui.PhoneUtils

class ContactOnlyActionListener(val activity: Activity) : ActionListenerAdapter() {

    override fun callPhoneNumber(phoneNumber: String) {
        PhoneUtils.dialPhoneNumber(activity, phoneNumber)
    }

    override fun sendEmail() {
        activity.startActivity(HelpCentreIntentCreator.newUserInfoFormIntent(activity, "", FormType.MAIL))
    }

    override fun startChatBot(message: String?, department: String?, tags: List<String>) {
        // Unlike ActionListenerHandler, this bot receives the flow's own message and no order text
        // or entry point.
        activity.startActivity(HelpCentreIntentCreator.newBotActivity(activity, message))
    }

    override fun startLivechat(message: String?, department: String?, notes: String?, tags: List<String>) {
        activity.startActivity(HelpCentreIntentCreator.newLiveChatIntent(activity, "chapi_flow", department, message, notes, tags))
    }
}
