package com.renvalio.error.action.handler

import android.app.Activity
import com.renvalio.error.action.Action

/**
 * Closes the screen the error is shown on.
 */
class FinishActivityActionHandler(private val activity: Activity?) : Action.Listener {
    override fun onClick(action: Action) {
        activity?.finish()
    }
}
