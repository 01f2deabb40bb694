package com.renvalio.restaurantinfo.config

import com.renvalio.configuration.CountryCode
import javax.inject.Inject

class RestaurantInfoConfig @Inject constructor() {

    /**
     * Food hygiene (FSA) ratings are published for UK restaurants only.
     */
    fun isHygieneRatingAvailable(countryCode: CountryCode): Boolean = countryCode == CountryCode.UK
}
