/*
 * Passes two kinds of intent to SearchQueryMapper.map: a results deep link whose query parameters
 * carry the search, and a plain intent with only a postcode extra. It then checks the fields of
 * the query it builds. The last test shows that a link with only one coordinate gives no position.
 */
package com.renvalio.serp.screen.model.mapper

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.ui.event.Position
import com.renvalio.serp.screen.ui.event.SortingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchQueryMapperTest {

    @Test
    fun readsTheSearchFromAResultsDeepLink() {
        // %20 decodes to a space and %7C to "|", which separates the values of the cuisines and
        // filters lists.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "dispatcher://serp?title=Soho&postcode=W1D%203QF&latitude=51.5&longitude=-0.13" +
                    "&cuisines=pizza%7Csushi&filters=open_now%7Cfree_delivery&dish=ramen&sortOrder=distance"
            )
        )

        val query = SearchQueryMapper.map(intent)

        assertEquals("W1D 3QF", query.postcode)
        assertEquals("Soho", query.title)
        // Both coordinates are read as doubles into one Position.
        assertEquals(Position(51.5, -0.13), query.position)
        assertEquals(listOf("pizza", "sushi"), query.selectedCuisines)
        // Filter names map to GlobalFilter constants and keep the order they have in the link.
        assertEquals(listOf(GlobalFilter.OPEN_NOW, GlobalFilter.FREE_DELIVERY), query.selectedFilters)
        assertEquals("ramen", query.dishQuery)
        // The link's sortOrder value "distance" maps to NEAREST.
        assertEquals(SortingType.NEAREST, query.selectedSort)
    }

    @Test
    fun withoutALinkThePostcodeExtraIsBothPostcodeAndTitle() {
        // This intent has no data Uri, so the mapper reads the extra instead of link parameters.
        val intent = Intent().putExtra("postcode", "E1 6AN")

        val query = SearchQueryMapper.map(intent)

        assertEquals("E1 6AN", query.postcode)
        assertEquals("E1 6AN", query.title)
        assertNull(query.position)
    }

    @Test
    fun aLinkWithOnlyOneCoordinateHasNoPosition() {
        // A latitude without a longitude gives a null position rather than a partial one.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("dispatcher://serp?title=E1&postcode=E1&latitude=51.5"))

        assertNull(SearchQueryMapper.map(intent).position)
    }
}
