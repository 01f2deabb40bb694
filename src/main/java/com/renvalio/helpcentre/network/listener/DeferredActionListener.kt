package com.renvalio.helpcentre.network.listener

import com.renvalio.helpcentre.model.consumerhelp.Action

/**
 * Told the action a deferred action resolves to, or why it could not be fetched.
 */
interface DeferredActionListener {
    fun onActionResponse(action: Action)
    fun onFailure(code: Int, reason: String)
}
