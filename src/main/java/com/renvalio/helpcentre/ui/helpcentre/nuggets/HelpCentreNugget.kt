package com.renvalio.helpcentre.ui.helpcentre.nuggets

/**
 * One row of the help centre list. The adapter uses the ordinal of type as the row's view type.
 */
open class HelpCentreNugget(val type: Type) {

    enum class Type {
        WELCOME_BLOCK,
        FEATURED_ARTICLE,
        ARTICLE_SECTION,
        ARTICLE,
        CONTACT,
        CONTACT_BY_CHAPI,
        HEADER,
        PERSONALISED_HELP,
        PERSONALISED_HELP_BUTTONS,
        PERSONALISED_HELP_NO_ORDER,
        PERSONALISED_HELP_LOGIN
    }
}
