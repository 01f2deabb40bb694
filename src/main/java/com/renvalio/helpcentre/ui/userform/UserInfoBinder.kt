/*
 * Routes form results to the view: each success or error value becomes the matching
 * UserInfoFormView call, and loading results cause no call.
 */
package com.renvalio.helpcentre.ui.userform

import com.renvalio.error.model.BoomResult
import com.renvalio.helpcentre.ui.userform.view.UserInfoFormView

class UserInfoBinder(val view: UserInfoFormView) {

    private fun handleError(e: UiEvents.Error) {
        when (e) {
            is UiEvents.Error.TicketSentErrorEvent -> view.onSendingTicketError()
            is UiEvents.Error.TicketSentNoConnection -> view.showNoConnectionError()
        }
    }

    private fun handleSuccess(success: UiEvents.Success) {
        when (success) {
            is UiEvents.Success.TicketSentEvent -> view.onSendingTicketSuccess()
            is UiEvents.Success.SendingTicketEvent -> view.sendingTicket()
            is UiEvents.Success.StartLivechat -> view.goToLiveChat(success.message)
        }
    }

    /**
     * Success values go to handleSuccess and errors go to handleError, while a Loading result
     * leaves the view unchanged.
     */
    fun observe(event: BoomResult<UiEvents.Success, UiEvents.Error>) {
        when (event) {
            is BoomResult.Success -> {
                handleSuccess(event.value)
            }
            is BoomResult.Error -> {
                handleError(event.value)
            }
            is BoomResult.Loading -> {
                // No-op.
            }
        }
    }
}
