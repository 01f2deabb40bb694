/*
 * Declares every action a help flow can trigger, such as opening articles or links, sending chapi
 * GET or POST requests, starting a bot or live chat, modals, login, phone, email, ending the flow
 * and deferred actions. Views fire these actions without knowing which host handles them.
 */
package com.renvalio.helpcentre.ui.order.chapi

import com.renvalio.helpcentre.model.consumerhelp.Action

interface ActionListener {

    fun openArticle(articleId: String)

    fun chapiGet(url: String)

    fun chapiPost(url: String, data: Any)

    fun openLink(url: String)

    /**
     * With the defaults, a caller can start a bot with only a message. Implementers still receive
     * all three arguments.
     */
    fun startChatBot(message: String?, department: String? = null, tags: List<String> = emptyList())

    fun startLivechat(message: String?, department: String?, notes: String?, tags: List<String>)

    fun openModal(modalKey: String)

    fun closeModal()

    fun login()

    fun callPhoneNumber(phoneNumber: String)

    fun sendEmail()

    fun endFlow()

    fun deferredAction(action: Action)

    companion object {
        // Shared stateless instance whose methods all return at once. Use it wherever a listener
        // is required but no action should happen.
        val NO_OP: ActionListener = object : ActionListener {
            override fun closeModal() {}
            override fun endFlow() {}
            override fun openArticle(articleId: String) {}
            override fun openModal(modalKey: String) {}
            override fun callPhoneNumber(phoneNumber: String) {}
            override fun login() {}
            override fun openLink(url: String) {}
            override fun sendEmail() {}
            override fun startChatBot(message: String?, department: String?, tags: List<String>) {}
            override fun startLivechat(message: String?, department: String?, notes: String?, tags: List<String>) {}
            override fun chapiGet(url: String) {}
            override fun chapiPost(url: String, data: Any) {}
            override fun deferredAction(action: Action) {}
        }
    }
}
