package com.renvalio.menu.ui.adapter.viewbinder.itemselector

/**
 * The item selector's add or update button, as ButtonsBinder sets it.
 */
interface ButtonsView {

    fun setPrice(formattedPrice: String)

    fun showReadyToOrderState()

    fun showUnableToOrderState()

    fun showEditUpdateState()

    fun showEditButNoChangeState()
}
