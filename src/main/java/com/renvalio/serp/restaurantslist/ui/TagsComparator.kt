/*
 * Orders tags by ascending priority, places null-priority tags after all others, and treats two
 * nulls as equal. Reversed, as MaxPriorityTagExtractor uses it, null-priority tags come first,
 * followed by the highest priority.
 */
package com.renvalio.serp.restaurantslist.ui

import com.renvalio.serp.screen.model.models.data.Restaurant
import java.util.Comparator

class TagsComparator : Comparator<Restaurant.Tag> {
    override fun compare(tag1: Restaurant.Tag,
                         tag2: Restaurant.Tag): Int =
            when {
                tag1.priority == null && tag2.priority == null -> 0
                tag1.priority == null -> 1
                tag2.priority == null -> -1
                else -> tag1.priority!!.compareTo(tag2.priority!!)
            }
}
