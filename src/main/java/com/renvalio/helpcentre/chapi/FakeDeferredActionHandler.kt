package com.renvalio.helpcentre.chapi

import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.ui.order.chapi.ActionListener

/**
 * Used when personalised help is off: no deferred action is fetched, so the listener is never
 * called.
 */
class FakeDeferredActionHandler : DeferredActionHandler {
    override fun getDeferredAction(action: Action, listener: ActionListener) = Unit
}
