/*
 * Sets up the SearchResultsActivity toolbar as its action bar with an up arrow, and titles it from
 * the query mapped from the activity's intent.
 */
package com.renvalio.serp.screen.ui

import android.view.View
import com.renvalio.serp.R
import com.renvalio.serp.screen.model.mapper.SearchQueryMapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
private fun setActionBarTitle(activity: SearchResultsActivity) {
    activity.supportActionBar?.title = SearchQueryMapper.map(activity.intent).title
}

@FlowPreview
@ExperimentalCoroutinesApi
fun setupToolbar(viewHolder: SearchActivityViewHolder, activity: SearchResultsActivity) {
    activity.setSupportActionBar(viewHolder.toolbar)
    // Runs after setSupportActionBar so the settings and title reach this toolbar.
    activity.supportActionBar?.apply {
        setHomeButtonEnabled(true)
        setDisplayHomeAsUpEnabled(true)
        setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active)
        setActionBarTitle(activity)
    }
}

/**
 * A null lookup means the layout has no refine container, which is treated as phone mode.
 */
fun isTabletModeOn(refineContainer: View?): Boolean = refineContainer != null
