package com.renvalio.helpcentre.chapi

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.log.ChapiLog
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.network.listener.DeferredActionListener
import com.renvalio.kirk.Kirk

/**
 * Fetches a deferred action from the consumer help API at its url. A failure is logged and
 * tracked against that url before the listener hears of it.
 */
class GlobalDeferredActionHandler(
    private val consumerHelpApiService: ConsumerHelpApiService,
    private val logger: Kirk,
    private val helpCentreAnalytics: HelpCentreAnalytics
) : DeferredActionHandler {

    override fun getDeferredAction(action: Action, listener: DeferredActionListener) {
        val url = action.url
        if (url == null) {
            listener.onFailure(ChapiLog.CODE_NO_DATA_CHAPI.toInt(), "No url for deferred action ${action.id}")
            return
        }
        consumerHelpApiService.getDeferredAction(url, object : DeferredActionListener {
            override fun onActionResponse(action: Action) {
                listener.onActionResponse(action)
            }

            override fun onFailure(code: Int, reason: String) {
                logger.log(ChapiLog.chapiError(ChapiLog.ACTION_DEFERRED_CHAPI, code.toString(), reason))
                helpCentreAnalytics.logChapiError(url, reason)
                listener.onFailure(code, reason)
            }
        })
    }
}
