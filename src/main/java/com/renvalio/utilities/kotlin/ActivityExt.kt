/*
 * Sets an activity's result code and optional intent, then finishes it.
 */
package com.renvalio.utilities.kotlin

import android.app.Activity
import android.content.Intent

fun Activity.finishWithResult(
    result: Int,
    intent: Intent? = null
) {
    setResult(result, intent)
    finish()
}
