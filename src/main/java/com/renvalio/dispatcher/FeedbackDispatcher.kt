package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent

import java.util.HashMap

import javax.inject.Inject

class FeedbackDispatcher @Inject constructor() : Dispatcher.Feedback {

    override fun createFeedbackIntent(context: Context,
                                      usabillaFormId: String?,
                                      variables: HashMap<String, String>?,
                                      screenshotUri: String?): Intent {
        val uri = buildUri {
            scheme("dispatcher")
            authority("feedback")
        }
        return buildIntent(Intent.ACTION_VIEW, uri) {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            setPackage(context.packageName)
            // Each of these extras is put even when its argument is null, so the receiving screen
            // has to treat all three as optional.
            putExtra(EXTRA_UB_FORM_ID, usabillaFormId)
            putExtra(EXTRA_UB_CUSTOM_VARIABLES, variables)
            putExtra(EXTRA_UB_BITMAP_URI, screenshotUri)
        }
    }

    override fun goToFeedbackScreen(context: Context) {
        context.startActivity(createFeedbackIntent(context))
    }

    companion object {
        /**
         * The three keys are internal, so code elsewhere in this module can read the extras back
         * by these same constants.
         */
        internal const val EXTRA_UB_FORM_ID = "com.renvalio.dispatcher.OrdersDispatcher.extras.EXTRA_UB_FORM_ID"
        internal const val EXTRA_UB_CUSTOM_VARIABLES = "com.renvalio.dispatcher.OrdersDispatcher.extras.EXTRA_UB_CUSTOM_VARIABLES"
        internal const val EXTRA_UB_BITMAP_URI = "com.renvalio.dispatcher.OrdersDispatcher.extras.EXTRA_UB_BITMAP_URI"
    }
}
