/*
 * Declares the callbacks that help-centre views invoke on user actions: opening sections or
 * articles, logging in, article action buttons, calling, mailing, and starting bot or live chats.
 */
package com.renvalio.helpcentre.ui.helpcentre

import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.articles.Section

interface HelpCentreUiListener {

    fun onSectionClicked(section: Section)

    fun onArticleClicked(article: Article)

    /**
     * This overload identifies the article only by its id string.
     */
    fun onArticleClicked(articleId: String)

    fun onLoginButtonClicked()

    fun onActionButtonClicked(article: Article)

    fun onCallRestaurantClickedNoTracking(phoneNumber: String)

    /**
     * Message and department may be null, but a tag list is always required.
     */
    fun onStartBotChatClickedNoTracking(message: String?, department: String?, tags: List<String>)

    fun onStartLiveChatClickedNoTracking(message: String?, department: String?, tags: List<String>)

    fun onStartBotChatClicked()

    fun onStartBotChatClicked(message: String)

    fun onStartLiveChatClicked()

    fun onSendMailClicked()

    fun onCallRenvaLioClicked()

}
