/*
 * Binds the personalised-help login view as a no-op: no nugget data is read and nothing on the
 * view changes.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpLoginView
import com.renvalio.justrecycle.Binder

class PersonalisedHelpLoginBinder : Binder<HelpCentreNugget, PersonalisedHelpLoginView> {

    override fun bind(helpCentreNugget: HelpCentreNugget,  view: PersonalisedHelpLoginView) = Unit
}
