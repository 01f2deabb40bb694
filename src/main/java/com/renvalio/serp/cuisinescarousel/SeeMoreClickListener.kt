/*
 * Forwards any click to openCuisinesFiltersScreen, ignoring the view, which may be null.
 */
package com.renvalio.serp.cuisinescarousel

import android.view.View

class SeeMoreClickListener(
    private val cuisinesFiltersScreenOpener: CuisinesFiltersScreenOpener
) : View.OnClickListener {

    override fun onClick(view: View?) {
        cuisinesFiltersScreenOpener.openCuisinesFiltersScreen()
    }
}
