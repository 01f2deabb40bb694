/*
 * Gives every HelpCentreUiListener callback an empty body, so a subclass overrides only the events
 * it handles and silently ignores the rest.
 */
package com.renvalio.helpcentre.ui.helpcentre

import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.articles.Section

/**
 * Any method added to HelpCentreUiListener without an empty body here must be implemented by every
 * concrete subclass.
 */
abstract class HelpCentreUiListenerAdapter : HelpCentreUiListener {
    override fun onSectionClicked(section: Section) {
    }

    override fun onArticleClicked(article: Article) {
    }

    /**
     * This is a separate overload from the Article one, so a subclass must override each variant
     * it wants to react to.
     */
    override fun onArticleClicked(articleId: String) {
    }

    override fun onLoginButtonClicked() {
    }

    override fun onActionButtonClicked(article: Article) {
    }

    override fun onCallRestaurantClickedNoTracking(phoneNumber: String) {
    }

    override fun onStartBotChatClickedNoTracking(message: String?, department: String?, tags: List<String>) {
    }

    override fun onStartLiveChatClickedNoTracking(message: String?, department: String?, tags: List<String>) {
    }

    override fun onStartBotChatClicked() {
    }

    override fun onStartBotChatClicked(message: String) {
    }

    override fun onStartLiveChatClicked() {
    }

    override fun onSendMailClicked() {
    }

    override fun onCallRenvaLioClicked() {
    }
}
