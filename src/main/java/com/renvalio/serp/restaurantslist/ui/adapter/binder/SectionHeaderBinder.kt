/*
 * Copies a section header's message and background colour onto its holder; the binder has no
 * fields, so one instance can bind any header.
 */
package com.renvalio.serp.restaurantslist.ui.adapter.binder

import com.renvalio.serp.restaurantslist.ui.adapter.viewholder.SectionHeaderViewHolder
import com.renvalio.serp.screen.model.models.displaydata.SectionHeader

class SectionHeaderBinder {
    fun bind(sectionHeader: SectionHeader, holder: SectionHeaderViewHolder) {
        holder.setMessage(sectionHeader.message)
        holder.setBackgroundColor(sectionHeader.backgroundColor)
    }
}
