/*
 * Lets a row compare itself against another MenuRow when a list is diffed.
 */
package app.menu.adapter

interface DiffItem {
    fun areItemsTheSame(item: MenuRow): Boolean
    fun areContentsTheSame(item: MenuRow): Boolean
    fun getChangePayload(item: MenuRow): Any? = null
}
