/*
 * Outcomes of sending a form ticket, split into success and error events that UserInfoBinder turns
 * into view calls.
 */
package com.renvalio.helpcentre.ui.userform

class UiEvents {
    sealed class Success {
        object SendingTicketEvent : Success()
        data class StartLivechat(val message: String) : Success()
        object TicketSentEvent : Success()
    }

    sealed class Error {
        object TicketSentErrorEvent : Error()
        object TicketSentNoConnection : Error()
    }
}
