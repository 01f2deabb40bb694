package com.renvalio.links.commands

import com.renvalio.configuration.CountryCode
import com.renvalio.dispatcher.Dispatcher

class WebDeepLinkRestaurantSearchCommand(serpDispatcher: Dispatcher.Serp,
                                         private val countryCode: CountryCode) : AbstractRestaurantSearchCommand(serpDispatcher) {

    internal val location by pathSegment(1)
    override val cuisine by pathSegment(2)

    // In AU and NZ the whole location segment is used; elsewhere only the part before the first '-'
    override val postcode: String?
        get() = when (countryCode) {
            // For example, a location of "ec1a-london" gives "ec1a" outside AU and NZ. A location
            // without '-' is used whole.
            CountryCode.AU,
            CountryCode.NZ -> location
            else -> location?.split("-")?.first()
        }
}
