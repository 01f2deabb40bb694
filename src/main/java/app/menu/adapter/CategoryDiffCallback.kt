/*
 * Tells DiffUtil that two categories are the same row when their ids match, and that the row is
 * unchanged only when the whole objects are equal.
 */
package app.menu.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.menu.model.DisplayCategory

internal object CategoryDiffCallback : DiffUtil.ItemCallback<DisplayCategory>() {

    override fun areItemsTheSame(oldItem: DisplayCategory, newItem: DisplayCategory) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DisplayCategory, newItem: DisplayCategory) =
        oldItem == newItem

}
