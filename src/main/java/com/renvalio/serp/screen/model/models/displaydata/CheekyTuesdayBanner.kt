/*
 * A stateless singleton list item that is identified only by the banner view type id.
 */
package com.renvalio.serp.screen.model.models.displaydata

object CheekyTuesdayBanner : RestaurantListViewType(viewTypeId = CHEEKY_TUESDAY_BANNER_VIEW_TYPE_ID)
