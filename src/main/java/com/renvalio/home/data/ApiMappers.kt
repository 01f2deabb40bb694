/*
 * Converts the feed's Gson models into the display types the home rows read, one toDisplay
 * extension per model. A restaurant's seoName comes from its uniqueName and its cuisines shrink to
 * their names. A missing or empty deals list leaves primaryDeal null.
 */
package com.renvalio.home.data

import com.renvalio.home.api.model.ApiCuisineReference
import com.renvalio.home.api.model.ApiRestaurant
import com.renvalio.home.api.model.ApiSearchTarget

/**
 * The restaurant's first cuisine gives the seo name and its first deal the primary deal.
 */
fun ApiRestaurant.toDisplay() = DisplayRestaurant(
    id = id,
    name = name,
    seoName = uniqueName,
    brandName = brandName,
    logoUrl = logoUrl,
    isOpenNow = isOpenNow,
    isNew = isNew,
    isPremier = isPremier,
    isSponsored = isSponsored,
    ratingAverage = ratingAverage,
    ratingCount = ratingCount,
    ratingStars = ratingStars,
    cuisines = cuisines.map { it.name },
    firstCuisineSeoName = cuisines.firstOrNull()?.seoName,
    primaryDeal = deals?.firstOrNull()?.description,
    deliveryCost = deliveryCost,
    minDeliveryValue = minimumDeliveryValue,
    deliveryTime = deliveryEtaMinutes,
    distance = distance
)

/**
 * Cuisines, sort order and filters pass through unchanged, nulls included.
 */
fun ApiSearchTarget.toDisplay() = DisplayViewSearchTarget(cuisines, sortOrder, filters)

fun ApiCuisineReference.toDisplay() = DisplayCuisine(name, seoName)
