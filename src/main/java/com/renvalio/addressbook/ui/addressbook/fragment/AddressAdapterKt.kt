package com.renvalio.addressbook.ui.addressbook.fragment

import android.view.View

/**
 * Returns isBlank so callers can chain orElse, which then runs only for views left visible.
 */
internal fun goneIf(view: View, isBlank: Boolean): Boolean {
    if (isBlank) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
    return isBlank
}

// Runs the function only when the receiver is false.
internal fun <R> Boolean.orElse(function: () -> R): Unit {
    if (!this) function()
}
