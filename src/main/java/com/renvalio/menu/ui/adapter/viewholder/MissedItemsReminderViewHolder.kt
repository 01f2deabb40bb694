/*
 * Binds the missed-items reminder row, whose title and arrow both lead to the same action.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renvalio.menu.R
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.MissedItemsReminderView

class MissedItemsReminderViewHolder(itemView: View) :
        ItemSelectorViewHolder(itemView),
        MissedItemsReminderView {

    private val titleTextView: TextView = itemView.findViewById(R.id.missedTitleTextView)
    private val arrowImageView: ImageView = itemView.findViewById(R.id.missedArrowImageView)

    /**
     * Each call replaces the listeners on both views, so a tap on either runs only the latest
     * callback.
     */
    override fun setClickListener(clickListener: () -> Unit) {
        titleTextView.setOnClickListener { clickListener() }
        arrowImageView.setOnClickListener { clickListener() }
    }
}
