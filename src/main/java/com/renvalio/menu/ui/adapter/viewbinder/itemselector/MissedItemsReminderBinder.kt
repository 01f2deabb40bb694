/*
 * Only attaches the click listener to the reminder view; binds no data.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import javax.inject.Inject

class MissedItemsReminderBinder @Inject constructor() {

    fun bind(
        view: MissedItemsReminderView,
        clickListener: () -> Unit,
    ) {
        view.setClickListener(clickListener)
    }

}
