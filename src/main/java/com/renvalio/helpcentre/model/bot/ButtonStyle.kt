package com.renvalio.helpcentre.model.bot

/**
 * How a card's buttons are laid out.
 */
enum class ButtonStyle {
    LIST,
    CAROUSEL,
    UNKNOWN;

    companion object {
        fun getTypeFromString(style: String?): ButtonStyle =
                values().firstOrNull { it.name.equals(style, ignoreCase = true) } ?: UNKNOWN
    }
}
