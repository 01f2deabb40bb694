package com.renvalio.utilities.ui

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * A DefaultItemAnimator whose move animations can be switched off while a row expands or collapses
 * under a layout transition, so the two animations don't fight.
 */
class ExpandItemAnimator : DefaultItemAnimator() {

    var animateMoves = true

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean =
        if (animateMoves) {
            super.animateMove(holder, fromX, fromY, toX, toY)
        } else {
            dispatchMoveFinished(holder)
            false
        }
}
