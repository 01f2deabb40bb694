/*
 * Extends the Jubako adapter so the row at position 0 gets the given drawable as its background,
 * applied after the base class has bound the row.
 */
package com.renvalio.home

import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import com.renvalio.jubako.Jubako
import com.renvalio.jubako.JubakoAdapter
import com.renvalio.jubako.JubakoViewHolder

class HomeContentAdapter(
    lifecycleOwner: LifecycleOwner,
    data: Jubako.Data,
    @DrawableRes private val firstRowBackground: Int
) : JubakoAdapter(lifecycleOwner, data) {

    override fun onBindViewHolder(holder: JubakoViewHolder<Any>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == 0) {
            holder.itemView.setBackgroundResource(firstRowBackground)
        }
    }
}
