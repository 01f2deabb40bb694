/*
 * Picks at most one display tag for a menu. A tag detail is kept when its key is among the menu's
 * tags and not in EXCLUDED_TAGS, and the kept detail with the highest priority is returned.
 */
package com.renvalio.menu.model.mapper

import app.basket.display.DisplayTag
import com.renvalio.menu.network.model.TagDetail
import javax.inject.Inject
import menu.display.EXCLUDED_TAGS as excludedTagKeys

class DisplayTagMapper @Inject constructor() {
    fun map(
        tags: List<String>?,
        tagDetails: List<TagDetail>
    ): DisplayTag? {
        // Null or empty tags give no tag. A list with no matching detail also ends as null,
        // through firstOrNull.
        if (tags == null || tags.isEmpty()) return null

        val validTags = tagDetails.filter {
            excludedTagKeys.contains(it.key).not() &&
                tags.contains(it.key)
        }

        val orderedTags = validTags.sortedByDescending { it.priority }

        return orderedTags.map { tagDetail ->
            DisplayTag(
                backgroundColour = tagDetail.backgroundColour,
                colour = tagDetail.colour,
                displayName = tagDetail.displayName
            )
        }.firstOrNull()
    }
}
