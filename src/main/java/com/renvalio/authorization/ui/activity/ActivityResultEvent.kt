/*
 * Two fixed outcomes of an activity result: accepted or cancelled.
 */
package com.renvalio.authorization.ui.activity

sealed class ActivityResultEvent {

    object OnActivityResultOk : ActivityResultEvent()

    object OnActivityResultCancelled : ActivityResultEvent()
}
