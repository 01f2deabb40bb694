/*
 * A list item holding header text and an Int background colour, tagged with the section header
 * view type.
 */
package com.renvalio.serp.screen.model.models.displaydata

data class SectionHeader(
    val message: CharSequence,
    val backgroundColor: Int
) : RestaurantListViewType(viewTypeId = SECTION_HEADER_VIEW_TYPE_ID)
