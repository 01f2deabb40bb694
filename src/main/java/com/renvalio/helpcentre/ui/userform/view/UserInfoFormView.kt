package com.renvalio.helpcentre.ui.userform.view

/**
 * The support ticket form, as its binder drives it while a ticket is sent.
 */
interface UserInfoFormView {
    fun sendingTicket()

    fun onSendingTicketSuccess()

    fun onSendingTicketError()

    fun showNoConnectionError()

    fun goToLiveChat(message: String)

    fun setUserInfoFormEnabled(isEnabled: Boolean)
}
