package com.renvalio.helpcentre.ui.helpcentre

/**
 * A screen part that may handle back itself before its host does.
 */
interface OnBackPressedListener {
    /**
     * True when back was handled here and the host should do nothing more.
     */
    fun onBackPressed(): Boolean
}
