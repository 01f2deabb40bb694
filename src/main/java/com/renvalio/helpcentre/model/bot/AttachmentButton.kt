/*
 * Gson model of a bot attachment button whose properties are all nullable and default to null. Its
 * companion routes a button type and value to the matching BotActionListener call.
 */
package com.renvalio.helpcentre.model.bot

import com.google.gson.annotations.SerializedName
import com.renvalio.helpcentre.ui.bot.listener.BotActionListener

class AttachmentButton(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("image")
        val image: String? = null) {

        companion object {
                fun dispatchAction(listener: BotActionListener, buttonType: String, value: String) {
                        // Types are matched exactly, so any other type, including "Call" with a
                        // capital letter, falls back to onButtonClicked with the value.
                        when (buttonType) {
                                "call" -> listener.callRestaurant(value)
                                "openUrl" -> listener.openWebUrl(value)
                                "openJeUrl" -> listener.openRenvaLioWebUrl(value)
                                else -> listener.onButtonClicked(value)
                        }
                }
        }
}
