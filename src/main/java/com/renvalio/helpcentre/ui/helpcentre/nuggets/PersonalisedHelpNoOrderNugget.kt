/*
 * Help centre row for a user with no order.
 */
package com.renvalio.helpcentre.ui.helpcentre.nuggets

class PersonalisedHelpNoOrderNugget : HelpCentreNugget(Type.PERSONALISED_HELP_NO_ORDER)
