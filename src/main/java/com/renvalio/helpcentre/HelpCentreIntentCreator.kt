/*
 * Builds the Intents that open the help centre's own screens (home, bot chat, live chat, user
 * form, article section and viewer), or that hand off to other apps through view and dial actions.
 * Screen data travels as extras under the EXTRA_ key constants, and ORIGIN_ values record where a
 * live chat was opened from. Specialised bot and live-chat builders call a general builder and
 * then add or overwrite extras, so the later put wins. The generateAction helpers build Action
 * objects with generated titles and labels.
 */
package com.renvalio.helpcentre

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.renvalio.helpcentre.data.chatbot.BotChatRepository
import com.renvalio.helpcentre.model.OrderWrapper
import com.renvalio.helpcentre.model.articles.Section
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.ActionType
import com.renvalio.helpcentre.model.consumerhelp.ButtonType
import com.renvalio.helpcentre.ui.article.ArticleSectionActivity
import com.renvalio.helpcentre.ui.article.ArticleViewerActivity
import com.renvalio.helpcentre.ui.bot.BotActivity
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity
import com.renvalio.helpcentre.ui.livechat.LiveChatActivity
import com.renvalio.helpcentre.ui.userform.FormType
import com.renvalio.helpcentre.ui.userform.UserInfoFormActivity

/**
 * Generates the Intents to enter the HelpCentre
 */
object HelpCentreIntentCreator {
    /**
     * Extra keys carry this object's fully qualified name as a prefix, and receiving activities
     * must read them with these same constants.
     */
    const val EXTRA_ORIGIN = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_ORIGIN"
    const val EXTRA_MESSAGE = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_MESSAGE"
    const val EXTRA_MESSAGE_TYPE = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_MESSAGE_TYPE"
    const val EXTRA_DEPARTMENT = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_DEPARTMENT"
    const val EXTRA_ORDER = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_ORDER"
    const val EXTRA_TAGS = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_TAGS"
    const val EXTRA_INITIAL_QUERY = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_INITIAL_QUERY"
    const val EXTRA_NOTICE = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_NOTICE"
    const val EXTRA_BOT = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_BOT"
    const val EXTRA_BOT_TRANSCRIPT = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_BOT_TRANSCRIPT"
    const val EXTRA_BOT_CONVERSATION_ID = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_BOT_CONVERSATION_ID"
    /**
     * ORIGIN_ values are stored under EXTRA_ORIGIN. In this object, only ORIGIN_BOT is compared,
     * and it sets EXTRA_BOT.
     */
    const val ORIGIN_ALLERGY = "allergy"
    const val ORIGIN_CONSUMER_HELP_FLOW = "chapi_flow"
    const val ORIGIN_HELPCENTRE_ARTICLE = "helpcentre_article"
    const val ORIGIN_BOT = "bot"
    const val ORIGIN_HELPCENTRE_CONTACT = "helpcentre_contact"
    const val ORIGIN_PERSONALISED_HELP = "personalised_help"
    const val ORIGIN_ORDER_DETAILS = "order_details"
    const val ORIGIN_NOTIFICATION = "notification"
    /**
     * Serves as the bot's initial query when no message is given, and for the notification entry.
     */
    const val QUERY_FREE_TEXT = "free_text"
    const val EXTRA_SECTION_ID =
        "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_SECTION_ID"
    const val EXTRA_ARTICLE_ID =
        "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_ARTICLE_ID"
    const val EXTRA_ARTICLE =
        "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_ARTICLE"
    const val EXTRA_TYPE = "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_TYPE"
    const val EXTRA_INFO_TITLE =
        "com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_INFO_TITLE"

    /**
     * Without an order, the EXTRA_ORDER extra is still put and holds null.
     */
    @JvmStatic
    @JvmOverloads
    fun newHelpCentreActivity(context: Context, orderWrapper: OrderWrapper? = null): Intent {
        return Intent(context, HelpCentreActivity::class.java).apply {
            putExtra(EXTRA_ORDER, orderWrapper)
        }
    }

    @JvmStatic
    fun newBotActivity(context: Context, message: String?, department: String? = null, tags: List<String> = emptyList()): Intent {
        BotChatRepository.reset()
        return Intent(context, BotActivity::class.java).apply {
            putExtra(EXTRA_MESSAGE, message)
            putExtra(EXTRA_INITIAL_QUERY, message ?: QUERY_FREE_TEXT)
            putExtra(EXTRA_MESSAGE_TYPE, "message")
            putExtra(EXTRA_DEPARTMENT, department)
            // putStringArrayListExtra needs an ArrayList, so the tags are copied. An empty list
            // gives an empty extra, not a null one.
            putStringArrayListExtra(EXTRA_TAGS, ArrayList<String>(tags))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun newBotActivityWithEventAndEntryPoint(context: Context, message: String?, entryPoint: String?, department: String? = null, tags: List<String> = emptyList()): Intent {
        // Inherits the reset and all extras from newBotActivity, then sets the type to "event". It
        // also replaces the initial query with entryPoint, which overrides the free-text fallback
        // even when entryPoint is null.
        return newBotActivity(context, message, department, tags).apply {
            putExtra(EXTRA_MESSAGE_TYPE, "event")
            putExtra(EXTRA_INITIAL_QUERY, entryPoint)
        }
    }

    /**
     * Unlike newBotActivity, this does not reset BotChatRepository and sets no message, type,
     * department or tags.
     */
    @JvmStatic
    fun newBotActivityFromNotification(context: Context): Intent {
        return Intent(context, BotActivity::class.java).apply {
            putExtra(EXTRA_INITIAL_QUERY, QUERY_FREE_TEXT)
        }
    }

    @JvmStatic
    fun newRenvaLioActionViewIntent(context: Context, url: String, orderWrapper: OrderWrapper?): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // Fixing the package limits URL resolution to this app's own components.
            `package` = context.applicationContext.packageName
            orderWrapper?.let {
                putExtra(EXTRA_ORDER, it)
            }
        }
    }

    /**
     * No package is set, so any installed app that handles the URI may receive it.
     */
    @JvmStatic
    fun newActionViewIntent(uri: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    @JvmStatic
    fun newUserInfoFormIntent(context: Context, initialMessage: String?, formType: FormType): Intent {
        return Intent(context, UserInfoFormActivity::class.java).apply {
            putExtra(EXTRA_MESSAGE, initialMessage)
            putExtra(EXTRA_TYPE, formType)
        }
    }

    @JvmStatic
    fun newLivechatIntentFromBot(context: Context, notice: String?, department: String?, message: String?, transcript: String?, initialQuery: String?, conversationId: String?, tags: List<String> = emptyList()): Intent {
        // The arguments are reordered, because newLiveChatIntent takes department, message,
        // notice. ORIGIN_BOT also makes EXTRA_BOT true.
        return newLiveChatIntent(context, ORIGIN_BOT, department, message, notice, tags).apply {
            putExtra(EXTRA_BOT_CONVERSATION_ID, conversationId)
            putExtra(EXTRA_BOT_TRANSCRIPT, transcript)
            putExtra(EXTRA_INITIAL_QUERY, initialQuery)
        }
    }

    @JvmStatic
    fun newLivechatIntentFromNotification(context: Context): Intent {
        // Here EXTRA_BOT is false and department, message and notice are null.
        return newLiveChatIntent(context, ORIGIN_NOTIFICATION)
    }

    @JvmStatic
    @JvmOverloads
    fun newLiveChatIntent(context: Context, origin: String, department: String? = null, message: String? = null, notice: String? = null, tags: List<String> = emptyList()): Intent {
        return Intent(context, LiveChatActivity::class.java).apply {
            // EXTRA_BOT is derived from origin: ORIGIN_BOT gives true, and ORIGIN_NOTIFICATION
            // gives false.
            putExtra(EXTRA_BOT, origin == ORIGIN_BOT)
            putExtra(EXTRA_ORIGIN, origin)
            putExtra(EXTRA_DEPARTMENT, department)
            putExtra(EXTRA_NOTICE, notice)
            putExtra(EXTRA_MESSAGE, message)
            putStringArrayListExtra(EXTRA_TAGS, ArrayList<String>(tags))
        }
    }

    @JvmStatic
    fun newArticleSectionIntent(context: Context, section: Section): Intent {
        return Intent(context, ArticleSectionActivity::class.java).apply {
            putExtra(EXTRA_SECTION_ID, section.id)
        }
    }

    @JvmStatic
    fun newViewArticleIdIntent(context: Context, articleId: String): Intent {
        return Intent(context, ArticleViewerActivity::class.java).apply {
            // The id is parsed here, so "123" becomes 123L, while "abc" throws
            // NumberFormatException as the intent is built.
            putExtra(EXTRA_ARTICLE_ID, articleId.toLong())
        }
    }


    @JvmStatic
    fun newPhoneIntent(phoneNumber: String): Intent {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // number goes into the tel: URI unencoded.
        return Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
    }

    @JvmStatic
    fun generateActionList(vararg actionType: ActionType): List<Action> {
        val list: MutableList<Action> = ArrayList()
        // Ids follow argument order from 0, so types (A, B) give ids "0" and "1", and no arguments
        // give an empty list.
        var i = 0
        for (type in actionType) {
            list.add(generateAction(i, type))
            i++
        }
        return list
    }

    @JvmStatic
    fun generateAction(id: Int, type: ActionType): Action {
        // Title and label embed the type's toString, so id 2 with type X gives "Title 2 [X]" and
        // "Click X". The button is PRIMARY and the other fields are empty or null.
        return Action(id.toString(),
                      "Title $id [$type]",
                      emptyList(),
                      emptyList(),
                      type,
                      ButtonType.PRIMARY,
                      "Click $type",
                      "",
                      null,
                      null,
                      null,
                      null,
                      emptyMap())
    }
}
