package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent

import javax.inject.Inject

class DebugDispatcher @Inject constructor() : Dispatcher.Debug {
    override fun createDebugScreenIntent(context: Context): Intent {
        val uri = buildUri {
            scheme("dispatcher")
            authority("debug")
        }
        return buildIntent(Intent.ACTION_VIEW, uri) {
            // SINGLE_TOP with CLEAR_TOP reuses a debug activity already in the task and closes
            // those above it, instead of stacking another copy.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            setPackage(context.packageName)
        }
    }

    override fun goToDebugScreen(context: Context) {
        context.startActivity(createDebugScreenIntent(context))
    }
}
