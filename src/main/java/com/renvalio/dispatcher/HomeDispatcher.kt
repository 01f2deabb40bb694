package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent

import javax.inject.Inject

class HomeDispatcher @Inject constructor() : Dispatcher.Home {

    override fun createHomeIntent(context: Context, createActivityStack: Boolean): Intent {
        val uri = buildUri {
            scheme("dispatcher")
            // The Boolean becomes the text "true" or "false", so the receiver has to parse it back
            // from the query.
            appendQueryParameter("createActivityStack", createActivityStack.toString())
            authority("global_home")
        }
        return buildIntent(Intent.ACTION_VIEW, uri) {
            // CLEAR_TOP with SINGLE_TOP returns to an existing home activity in the task and
            // closes the screens above it.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            setPackage(context.packageName)
        }
    }

    override fun goToHomeScreen(context: Context, createActivityStack: Boolean) {
        context.startActivity(createHomeIntent(context, createActivityStack))
    }

}
