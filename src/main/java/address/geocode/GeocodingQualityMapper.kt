/*
 * Converts a BasketItem's accuracy through toAccuracy, together with its match score, into
 * GeocodingQualityData for tracking.
 */
package address.geocode

import app.address.model.BasketItem
import app.address.util.toAccuracy

fun BasketItem.toGeocodingQualityData(): GeocodingQualityData =
    GeocodingQualityData(
        accuracy = toAccuracy(accuracy),
        matchScore = matchResult.score,
    )
