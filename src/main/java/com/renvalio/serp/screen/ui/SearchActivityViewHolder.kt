/*
 * Finds the search screen's views once from the root view and keeps them as properties. Non-null
 * properties are views every layout must have; a missing one makes construction fail with a
 * NullPointerException. Nullable properties are views found only in some layouts.
 */
package com.renvalio.serp.screen.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.andremion.counterfab.CounterFab
import com.google.android.material.appbar.AppBarLayout
import com.renvalio.serp.R
import com.renvalio.serp.otherfilters.ui.RefineWidgetView
import com.renvalio.widget.JESearchOverlay

class SearchActivityViewHolder(rootView: View) {

    val serpMain: CoordinatorLayout = rootView.findViewById(R.id.serp_main)
    val searchOverlay: JESearchOverlay = rootView.findViewById(R.id.je_search_overlay)
    val basketFinderButton: CounterFab = rootView.findViewById(R.id.basket_finder_button)
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    /**
     * Its presence marks the tablet layout; isTabletModeOn tests exactly this.
     */
    val refineContainer: View? = rootView.findViewById(R.id.serp_refine_container)
    val collapsingToolbarLayout: View? = rootView.findViewById(R.id.collapsing_toolbar)
    val cuisinesCarouselRecyclerView: RecyclerView? = rootView.findViewById(R.id.cuisines_carousel)
    val appBarLayout: AppBarLayout? = rootView.findViewById(R.id.app_bar_layout)
    val dishSearchView: View? = rootView.findViewById(R.id.dish_search_view)
    val refineWidgetView: RefineWidgetView? = rootView.findViewById(R.id.refine_widget)
}
