/*
 * Holds three restaurant chain and search seeds in an object-level list that callers read or
 * replace as a whole.
 */
package com.renvalio.app.deeplink_tester.model

internal object WebRestaurantLinkSeeds {
    /**
     * The results and area paths are string templates over samplePostcode and sampleCuisine,
     * evaluated once when this list is built. Changing those values afterwards leaves the stored
     * paths as they were. The results sample omits the lat and long that its pattern allows.
     */
    private var webRestaurantLinkSeeds = listOf(
        DeepLinkSeed(
            "/chain/sample-chain",
            "shows all restaurants in the chain, where <chain> is the brand name",
            "/chain/<chain>"
        ),
        DeepLinkSeed(
            "/results?postcode=$samplePostcode&cuisine=$sampleCuisine",
            "search for restaurant matching postcode and cuisine with optional lat/long",
            "/results?postcode=<postcode>&cuisine=<cusine>&lat=<lat>&long=<long>"
        ),
        DeepLinkSeed(
            "/area/$samplePostcode",
            "search for restaurants by placement or postcode, postcode for the uk, try Sutton for ie",
            "/area/<place name/post code>"
        )
    )

    var list: List<DeepLinkSeed>
        get() {
            return webRestaurantLinkSeeds
        }
        set(value) {
            webRestaurantLinkSeeds = value
        }
}
