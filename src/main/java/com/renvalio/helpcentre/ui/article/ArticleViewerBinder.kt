/*
 * Turns the loading states of an article and its contact actions into calls on ArticleViewerView,
 * and sends tapped links to live chat or the view. observeActions drops live-chat actions unless
 * live chat is open, then builds a set of contact flags from the action types. It then hides the
 * actions, shows them, shows a loading state, or hides the footer. observeArticle shows the
 * article with its footer, or the no-article state. Apart from the injected view, configuration
 * and logger, the class keeps no state between calls.
 */
package com.renvalio.helpcentre.ui.article

import android.net.MailTo
import android.util.Patterns

import com.renvalio.error.model.BoomResult
import com.renvalio.helpcentre.error.HelpCentreCause
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.log.HelpCentreLog
import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.ActionType
import com.renvalio.helpcentre.ui.article.view.ArticleViewerView
import com.renvalio.helpcentre.ui.helpcentre.util.ContactUiUtil.Flag
import com.renvalio.kirk.Kirk

import java.util.EnumSet

internal class ArticleViewerBinder(
    val view: ArticleViewerView,
    val helpCentreConfiguration: HelpCentreConfiguration,
    val kirk: Kirk
) {

    fun observeActions(actionsResult: BoomResult<List<Action>, HelpCentreCause>) {

        if (actionsResult is BoomResult.Success) {
            // Filtering comes first, so both the empty check and the flag loop see only visible
            // actions.
            val actions = actionsResult.unwrapSuccess().filter { isActionVisible(it) }
            var flags: EnumSet<Flag> = EnumSet.noneOf(Flag::class.java)

            // Actions are hidden only when contact is configured hidden and no visible action is
            // left. With contact hidden and one MAIL action, the actions are still shown.
            if (helpCentreConfiguration.shouldHideContact()
                && actions.isEmpty()) {
                view.hideActions()
            } else {

                for(action in actions) {
                    // An action with no type is logged and adds no flag, but it stays in the list
                    // passed to showActions.
                    if (action.type == null) {
                        kirk.log(HelpCentreLog.logInvestigation("CHAD-4225", "[ArticleViewerBinder.60] Action Type is null id:${action.id} - title:${action.title}"))
                        continue
                    }
                    // Because flags is a set, repeated types collapse: two CALL actions give
                    // TELEPHONY once. Any type not listed adds no flag.
                    when (action.type) {
                        ActionType.LIVECHAT -> flags.add(Flag.LIVECHAT)
                        ActionType.CHATBOT -> flags.add(Flag.BOT)
                        ActionType.MAIL -> flags.add(Flag.EMAIL)
                        ActionType.CALL -> flags.add(Flag.TELEPHONY)
                        else -> {}
                    }
                }

                view.setContactText(flags)
                view.showActions(actions)
            }
        } else if (actionsResult is BoomResult.Loading) {
            view.showLoadingActions()
        } else if (actionsResult is BoomResult.Error) {
            // Only these two causes are handled, and both hide the footer. Any other cause throws.
            when (actionsResult.unwrapError()) {
                HelpCentreCause.DISABLE_CONTACT_BUTTONS, HelpCentreCause.CONSUMER_HELP_API_ERROR -> view.hideFooter()
                else -> throw IllegalStateException("You shouldn't pass an error here! Did you get too many \uD83C\uDF7A?")
            }
        }
    }

    private fun isActionVisible(action: Action): Boolean =
        action.type != ActionType.LIVECHAT || helpCentreConfiguration.isLiveChatOpened()

    fun observeArticle(data: BoomResult<Article, HelpCentreCause>) {
        when (data) {
            is BoomResult.Success -> {
                // The footer is shown only after a successful load. Loading and error results both
                // fall through to the no-article state.
                view.setArticleView(data.value)
                view.showFooter()
            }
            else -> view.showNoArticle()
        }
    }

    fun onLinkClicked(url: String) {
        when {
            // The live-chat widget URL is matched first, so it opens chat instead of going to the
            // browser.
            url.contains("v2.zopim.com/widget/livechat.html") -> view.startLiveChat(null)
            // Other URLs are passed on only if they match the web URL pattern or are mailto links.
            // Anything else is ignored.
            Patterns.WEB_URL.matcher(url).matches() || MailTo.isMailTo(url) -> view.goToLink(url)
        }
    }
}
