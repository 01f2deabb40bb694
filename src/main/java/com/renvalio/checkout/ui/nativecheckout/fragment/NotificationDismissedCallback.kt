/*
 * Adapts a two-argument dismissal callback to one taking only the index, dropping the notification
 * itself.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import com.renvalio.checkout.ui.nativecheckout.widgets.InlineNotification

private class NotificationDismissedCallback(private val onDismissed: (Int) -> Unit) :
    (InlineNotification, Int) -> Unit {

    override fun invoke(notification: InlineNotification, index: Int) {
        onDismissed(index)
    }
}
