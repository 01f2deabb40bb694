package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent

import javax.inject.Inject

class HelpDispatcher @Inject constructor() : Dispatcher.Help {

    override fun createHelpArticleScreenIntent(context: Context, articleId: String): Intent {
        val uri = buildUri {
            scheme("dispatcher")
            authority("help_article")
            appendQueryParameter(QUERY_PARAM_ARTICLE_ID, articleId )
        }
        return buildIntent(Intent.ACTION_VIEW, uri) {
            // SINGLE_TOP alone reuses the screen only when it is already on top; unlike the debug
            // and home intents, nothing above it is cleared.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            setPackage(context.packageName)
        }
    }

    override fun createHelpCentreScreenIntent(context: Context, orderId: String?, msg: String?): Intent {
        val uri = buildUri {
            scheme("dispatcher")
            authority("help")
            // Both parameters are appended whether or not orderId and msg are null, orderId first
            // and then message.
            appendQueryParameter(QUERY_PARAM_ORDER_ID, orderId )
            appendQueryParameter(QUERY_PARAM_MESSAGE, msg )
        }
        return buildIntent(Intent.ACTION_VIEW, uri) {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            setPackage(context.packageName)
        }
    }

    override fun createUkInfoHelpScreenIntent(context: Context): Intent {
        val uri = buildUri {
            scheme("dispatcher")
            authority("uk-info-help")
        }
        return buildIntent(Intent.ACTION_VIEW, uri) {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            setPackage(context.packageName)
        }
    }

    override fun goToHelpArticleScreen(context: Context, articleId: String) {
        context.startActivity(createHelpArticleScreenIntent(context, articleId))
    }

    override fun goToHelpScreen(context: Context, orderId: String?, msg: String?) {
        context.startActivity(createHelpCentreScreenIntent(context, orderId, msg))
    }

    companion object {
        internal const val QUERY_PARAM_ORDER_ID = "orderId"
        internal const val QUERY_PARAM_ARTICLE_ID = "articleId"
        internal const val QUERY_PARAM_MESSAGE = "message"
    }
}
