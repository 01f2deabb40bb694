package com.renvalio.helpcentre.model.bot

/**
 * The events and channel actions the bot sends that the app acts on.
 */
enum class BotEvent {
    BOT_HANDOVER_TO_AGENT,
    CHAPI_GET,
    UNAUTHORIZED,
    UNKNOWN;

    companion object {
        /**
         * Any name the app doesn't know, null included, reads as UNKNOWN.
         */
        fun valueOfWithDefault(name: String?): BotEvent =
                values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
