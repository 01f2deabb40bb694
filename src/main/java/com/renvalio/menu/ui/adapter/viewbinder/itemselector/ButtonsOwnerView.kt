/*
 * Lets ButtonsBinder switch the owning view into edit mode for complex items.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

interface ButtonsOwnerView {
    fun setEditMode()
}
