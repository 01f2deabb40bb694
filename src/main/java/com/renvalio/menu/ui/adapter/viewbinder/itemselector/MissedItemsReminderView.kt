/*
 * Reminder view contract; it only accepts a click listener.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

interface MissedItemsReminderView {

    fun setClickListener(clickListener: () -> Unit)

}
