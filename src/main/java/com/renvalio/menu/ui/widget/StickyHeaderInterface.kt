package com.renvalio.menu.ui.widget

import android.view.View
import android.view.ViewGroup

/**
 * An adapter whose header rows stay pinned at the top of the list while their rows scroll under
 * them: it says which rows are headers and builds a copy of one to draw.
 */
interface StickyHeaderInterface {

    fun getStickyHeaderView(position: Int, parent: ViewGroup): View

    fun isItemAtPositionAStickyHeader(position: Int): Boolean
}
