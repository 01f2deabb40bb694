package com.renvalio.helpcentre.ui.order.chapi

import com.renvalio.helpcentre.model.consumerhelp.Action

/**
 * Open base class where every action does nothing. Subclasses override only the actions they
 * handle, which NO_OP cannot offer.
 */
open class ActionListenerAdapter : ActionListener {
    override fun closeModal() {
    }

    override fun endFlow() {
    }

    override fun openArticle(articleId: String) {
    }

    override fun openModal(modalKey: String) {
    }

    override fun callPhoneNumber(phoneNumber: String) {
    }

    override fun login() {
    }

    override fun openLink(url: String) {
    }

    override fun sendEmail() {
    }

    override fun startChatBot(message: String?, department: String?, tags: List<String>) {
    }

    override fun startLivechat(message: String?, department: String?, notes: String?, tags: List<String>) {
    }

    override fun chapiGet(url: String) {
    }

    override fun chapiPost(url: String, data: Any) {
    }

    /**
     * Deferred actions are dropped unless a subclass overrides this.
     */
    override fun deferredAction(action: Action) {

    }
}
