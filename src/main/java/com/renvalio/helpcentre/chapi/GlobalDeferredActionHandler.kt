package com.renvalio.helpcentre.chapi

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.log.ChapiLog
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.network.listener.DeferredActionListener
import com.renvalio.helpcentre.ui.order.chapi.ActionListener
import com.renvalio.kirk.Kirk

/**
 * Fetches a deferred action from the consumer help API at its url and dispatches the action it
 * resolves to to the listener. A failure is logged and tracked against that url.
 */
class GlobalDeferredActionHandler(
    private val consumerHelpApiService: ConsumerHelpApiService,
    private val logger: Kirk,
    private val helpCentreAnalytics: HelpCentreAnalytics
) : DeferredActionHandler {

    override fun getDeferredAction(action: Action, listener: ActionListener) {
        val url = action.url.orEmpty()
        consumerHelpApiService.getDeferredAction(url, object : DeferredActionListener {
            override fun onActionResponse(action: Action) {
                Action.dispatchAction(listener, action)
            }

            override fun onFailure(code: Int, reason: String) {
                logger.log(ChapiLog.chapiError(ChapiLog.ACTION_DEFERRED_CHAPI, code.toString(), reason))
                helpCentreAnalytics.logChapiError(url, reason)
            }
        })
    }
}
