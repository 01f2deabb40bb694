/*
 * Fills the landing page view from a DisplayMenu. It first hides the deep-link progress and
 * placeholders, then sets the name, cuisines, badge, logo, header image, description and allergen
 * button. Each optional field is either shown or hidden, and a missing logo gets the placeholder
 * logo.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Context
import android.content.res.Resources
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayMenu

class NonOverrideDataViewBinder constructor(
    private val view: LandingPageView,
    private val resources: Resources,
    private val context: Context
) {

    fun bind(displayMenu: DisplayMenu) {
        view.hideDeepLinkProgress()
        view.hidePlaceHolders()

        view.setRestaurantName(displayMenu.restaurantName)
        view.setCuisines(CuisineFormatter().format(buildCuisines(displayMenu), context))

        if (displayMenu.isNew) {
            view.showNewBadge()
        } else {
            view.hideNewBadge()
        }

        if (displayMenu.logoUrl == null) {
            view.usePlaceHolderLogo()
        } else {
            view.setLogo(displayMenu.logoUrl)
        }

        view.setHeaderImage(displayMenu.restaurantId.toLong(), displayMenu.firstCuisineSeoName)

        if (displayMenu.description.isEmpty()) {
            view.hideDescription()
        } else {
            // The description is shown with the localized note string and a space in front of it,
            // while an empty description hides the section.
            view.showDescription(resources.getString(R.string.note) + " " + displayMenu.description)
        }

        view.showAllergensButton(displayMenu.restaurantPhoneNumber, displayMenu.allergenUrl)
    }

    private fun buildCuisines(menu: DisplayMenu): List<String> {
        return if (menu.isHalal) {
            // For a halal menu the localized halal label is added as one more cuisine, so two
            // cuisines become three before CuisineFormatter formats them.
            menu.cuisines + resources.getString(R.string.halal)
        } else {
            menu.cuisines
        }
    }
}
