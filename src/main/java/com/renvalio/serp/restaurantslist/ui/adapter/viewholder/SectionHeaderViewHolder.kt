/*
 * Binds a section header row whose single message TextView is looked up by id on each call, so
 * background colour and text can be set in any order.
 */
package com.renvalio.serp.restaurantslist.ui.adapter.viewholder

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import kotlinx.android.extensions.LayoutContainer

class SectionHeaderViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun setBackgroundColor(backgroundColor: Int) {
        containerView.findViewById<TextView>(R.id.sectionHeaderMessage)
            .setBackgroundColor(backgroundColor)
    }

    fun setMessage(message: CharSequence) {
        containerView.findViewById<TextView>(R.id.sectionHeaderMessage).text = message
        // LinkMovementMethod makes clickable spans in the message respond to taps; without it
        // links would show but do nothing.
        containerView.findViewById<TextView>(R.id.sectionHeaderMessage).movementMethod =
            LinkMovementMethod.getInstance()
    }
}
