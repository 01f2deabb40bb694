/*
 * Binds PersonalisedHelpNoOrderView as a no-op: the nugget is not read, and bind returns Unit
 * without touching the view.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpNoOrderView
import com.renvalio.justrecycle.Binder

class PersonalisedHelpNoOrderBinder : Binder<HelpCentreNugget, PersonalisedHelpNoOrderView> {

    override fun bind(helpCentreNugget: HelpCentreNugget,  view: PersonalisedHelpNoOrderView) = Unit
}
