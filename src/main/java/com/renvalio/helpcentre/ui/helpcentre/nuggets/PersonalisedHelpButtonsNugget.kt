package com.renvalio.helpcentre.ui.helpcentre.nuggets

import com.renvalio.helpcentre.model.consumerhelp.Action

/**
 * The help actions for the last order. They are set once the customisation has loaded, so both
 * stay null until then.
 */
class PersonalisedHelpButtonsNugget : HelpCentreNugget(Type.PERSONALISED_HELP_BUTTONS) {
    var actions: List<Action>? = null
    var callRestaurantAction: Action? = null
}
