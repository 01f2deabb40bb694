package com.renvalio.helpcentre.ui.helpcentre.nuggets

import com.renvalio.helpcentre.model.consumerhelp.Action

/**
 * The contact options the consumer help API offers, shown as one row of buttons.
 */
class ContactByChapiNugget(val actions: List<Action>) : HelpCentreNugget(Type.CONTACT_BY_CHAPI)
