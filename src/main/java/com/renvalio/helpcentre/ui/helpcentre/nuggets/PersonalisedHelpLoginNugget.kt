/*
 * Help centre row asking the user to log in.
 */
package com.renvalio.helpcentre.ui.helpcentre.nuggets

class PersonalisedHelpLoginNugget : HelpCentreNugget(Type.PERSONALISED_HELP_LOGIN)
