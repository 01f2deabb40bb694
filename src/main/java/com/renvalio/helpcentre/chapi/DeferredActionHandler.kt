package com.renvalio.helpcentre.chapi

import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.network.listener.DeferredActionListener

/**
 * Resolves a deferred action, one whose real action is fetched from the consumer help API only
 * when the user taps it, and tells the listener what it resolved to.
 */
interface DeferredActionHandler {
    fun getDeferredAction(action: Action, listener: DeferredActionListener)
}
