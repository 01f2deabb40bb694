/*
 * Picks one tag to display from a restaurant's tags. The tags are sorted by a reversed
 * TagsComparator, tags missing any field are dropped, then tags with unparsable colours are
 * dropped, and the first survivor is emitted; if none survive, the result completes empty.
 */
package com.renvalio.serp.restaurantslist.ui

import com.renvalio.logging.Logger
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Collections

object MaxPriorityTagExtractor {

    private fun Restaurant.Tag.isValidTag() =
        displayName != null && colour != null && backgroundColour != null && priority != null

    /**
     * Parses both colours only to check them. A bad string is logged and rejects the tag instead
     * of propagating. The casts rely on isValidTag having filtered out nulls earlier.
     */
    private fun Restaurant.Tag.hasParsableColours(colorParser: Model.ColorParser): Boolean {
        return try {
            colorParser.parseColor(colour as String)
            colorParser.parseColor(backgroundColour as String)
            true
        } catch (e: IllegalArgumentException) {
            Logger.d("Issue while rendering $displayName tag: ${e.localizedMessage}, " +
                    "color: $colour, background color: $backgroundColour")
            false
        }
    }

    fun getMaxPriorityTag(tags: List<Restaurant.Tag>,
                          colorParser: Model.ColorParser): Maybe<Restaurant.Tag> =
        Observable.fromIterable(tags)
                .sorted(Collections.reverseOrder(TagsComparator()))
                .filter { it.isValidTag() }
                .filter { it.hasParsableColours(colorParser) }
                .firstElement()
}
