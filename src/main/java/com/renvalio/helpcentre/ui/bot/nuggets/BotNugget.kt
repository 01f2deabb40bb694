package com.renvalio.helpcentre.ui.bot.nuggets

/**
 * One row of the bot chat. The adapter uses the ordinal of type as the row's view type; from is
 * the sender's id, so rows of one sender can be grouped.
 */
open class BotNugget(val type: Type, val from: String, val isFromBot: Boolean) {

    /**
     * Rows before the last answer are bound with their buttons disabled.
     */
    var isButtonEnabled: Boolean = true

    enum class Type {
        TEXT,
        COMPLEX_IMAGE,
        RECEIPT,
        CAROUSSEL,
        BUTTONS_CAROUSEL,
        BUTTONS_FLOWLAYOUT,
        BOT_TYPING_INDICATOR,
        TRANSFER_TO_ZOPIM
    }
}
