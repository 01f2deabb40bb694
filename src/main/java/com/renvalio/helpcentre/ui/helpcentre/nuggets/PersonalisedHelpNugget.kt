/*
 * Help centre row for personalised help about one order.
 */
package com.renvalio.helpcentre.ui.helpcentre.nuggets

import com.renvalio.helpcentre.model.OrderWrapper

class PersonalisedHelpNugget(val orderWrapper: OrderWrapper) : HelpCentreNugget(Type.PERSONALISED_HELP)
