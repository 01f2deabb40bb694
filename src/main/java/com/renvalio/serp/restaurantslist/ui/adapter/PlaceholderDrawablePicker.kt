/*
 * Picks a placeholder drawable resource id for a list item by cycling through a typed array
 * resource.
 */
package com.renvalio.serp.restaurantslist.ui.adapter

import android.content.res.Resources

object PlaceholderDrawablePicker {

    fun pickPlaceholderDrawable(resources: Resources, placeholdersDrawablesArrayResId: Int, itemIndex: Int): Int {
        val drawables = resources.obtainTypedArray(placeholdersDrawablesArrayResId).run {
            val placeholderDrawableId = if (length() > 0) {
                // The index wraps, so index 7 in a 3-entry array reads entry 1; an empty array
                // yields -1.
                getResourceId(itemIndex % length(), -1)
            } else {
                -1
            }
            recycle()
            placeholderDrawableId
        }

        return drawables
    }
}
