/*
 * Builds the two ConstraintSet layouts that the map card inside contentLocation switches between.
 * In the collapsed layout the card sits at a fixed height below the location header, with the
 * header and both address lines visible. In the expanded layout the card fills the layout edge to
 * edge, draws above its siblings, and those texts are gone. Each function starts from a clone of
 * the layout's current constraints, so anything it does not touch keeps its present value, and it
 * looks up every view through the given root on each call.
 */
package com.renvalio.restaurantinfo.ui.util

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import com.renvalio.restaurantinfo.R

internal object MapConstraints {

    /**
     * The clone call must come first, because it replaces every constraint in the set and would
     * wipe out any edits made before it. Clearing BOTTOM leaves the card anchored only at its top,
     * so its height comes from the fixed grid_232 dimension alone.
     */
    fun getCollapsedConstraints(rootView: View): ConstraintSet = ConstraintSet().also { constraints ->
        constraints.clone(rootView.findViewById<ConstraintLayout>(R.id.contentLocation))
        constraints.constrainHeight(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            rootView.resources.getDimensionPixelSize(R.dimen.grid_232)
        )
        constraints.connect(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.TOP,
            rootView.findViewById<TextView>(R.id.locationHeader).id,
            ConstraintSet.BOTTOM
        )
        constraints.clear(rootView.findViewById<CardView>(R.id.mapViewContainer).id, ConstraintSet.BOTTOM)
        val marginTopBottom = rootView.resources.getDimensionPixelSize(R.dimen.grid_8)
        val marginStartEnd = rootView.resources.getDimensionPixelSize(R.dimen.grid_16)
        constraints.setMargin(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.TOP,
            marginTopBottom
        )
        constraints.setMargin(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.BOTTOM,
            marginStartEnd
        )
        constraints.setMargin(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.START,
            marginStartEnd
        )
        constraints.setMargin(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.END,
            marginStartEnd
        )
        constraints.setElevation(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            0f
        )
        // These three views are set back to VISIBLE because the expanded set makes them GONE;
        // without this, returning from the expanded layout would leave them hidden.
        constraints.setVisibility(
            rootView.findViewById<TextView>(R.id.locationHeader).id,
            ConstraintSet.VISIBLE
        )
        constraints.setVisibility(
            rootView.findViewById<TextView>(R.id.addressLine1TextView).id,
            ConstraintSet.VISIBLE
        )
        constraints.setVisibility(
            rootView.findViewById<TextView>(R.id.addressLine2TextView).id,
            ConstraintSet.VISIBLE
        )
    }

    /**
     * The height is read from nestedScrollView when this is called, so the result depends on that
     * view having been laid out. A height of 0 means MATCH_CONSTRAINT in ConstraintLayout, and
     * with top and bottom pinned to the parent that stretches the card to fill it.
     */
    fun getExpandedConstraints(rootView: View): ConstraintSet = ConstraintSet().also { constraints ->
        constraints.clone(rootView.findViewById<ConstraintLayout>(R.id.contentLocation))
        constraints.constrainHeight(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            rootView.findViewById<NestedScrollView>(R.id.nestedScrollView).height
        )
        constraints.connect(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraints.connect(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        constraints.setMargin(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.TOP,
            0
        )
        constraints.setMargin(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.BOTTOM,
            0
        )
        constraints.setMargin(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.START,
            0
        )
        constraints.setMargin(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            ConstraintSet.END,
            0
        )
        // Elevation 1 here, against 0 in the collapsed set, makes the card draw above its siblings
        // while expanded.
        constraints.setElevation(
            rootView.findViewById<CardView>(R.id.mapViewContainer).id,
            1f
        )
        constraints.setVisibility(
            rootView.findViewById<TextView>(R.id.locationHeader).id,
            ConstraintSet.GONE
        )
        constraints.setVisibility(
            rootView.findViewById<TextView>(R.id.addressLine1TextView).id,
            ConstraintSet.GONE
        )
        constraints.setVisibility(
            rootView.findViewById<TextView>(R.id.addressLine2TextView).id,
            ConstraintSet.GONE
        )
    }
}
