package com.renvalio.helpcentre.chapi

import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.ui.order.chapi.ActionListener

/**
 * Resolves a deferred action, one whose real action is fetched from the consumer help API only
 * when the user taps it, and dispatches what it resolved to to the listener.
 */
interface DeferredActionHandler {
    fun getDeferredAction(action: Action, listener: ActionListener)
}
