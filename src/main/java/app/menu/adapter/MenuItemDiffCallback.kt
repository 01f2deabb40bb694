/*
 * Lets DiffUtil compare menu rows by handing the identity, content and change-payload checks to
 * MenuRow itself, so each row type decides how it matches. A payload returned here reaches
 * MenuAdapter's payload-aware bind.
 */
package app.menu.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 *  A [DiffUtil.ItemCallback] for comparing two [MenuRow] instances
 */
internal class MenuItemDiffCallback : DiffUtil.ItemCallback<MenuRow>() {
    override fun areItemsTheSame(oldItem: MenuRow, newItem: MenuRow): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: MenuRow, newItem: MenuRow): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    override fun getChangePayload(oldItem: MenuRow, newItem: MenuRow): Any? {
        return oldItem.getChangePayload(newItem)
    }
}
