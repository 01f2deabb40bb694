/*
 * Holds a process-wide, replaceable list of six sample restaurant deep-link seeds. Each seed gives
 * a concrete path, a description and a placeholder pattern. Three seeds address a restaurant by
 * its <seo> code and three by a numeric restaurant id, covering info, menu and reviews.
 */
package com.renvalio.app.deeplink_tester.model

internal object UKOnlyAppRestaurantLinkSeeds {
    /**
     * The list is built when the object is first accessed. Only the fourth seed passes
     * restrictToShopState, as false; the other five take DeepLinkSeed's default.
     */
    private var ukOnlyAppRestaurantSeeds = listOf(
        DeepLinkSeed(
            "/restaurant/sample-pizza-house/info",
            "shows restaurant info page, where <seo> is the unique code for the restaurant",
            "/restaurant/<seo>/info"
        ),
        DeepLinkSeed(
            "/restaurant/sample-pizza-house/menu",
            "shows restaurant menu page, where <seo> is the unique code for the restaurant",
            "/restaurant/<seo>/menu"
        ),
        DeepLinkSeed(
            "/restaurant/sample-pizza-house/reviews",
            "shows restaurant review page, where <seo> is the unique code for the restaurant",
            "/restaurant/<seo>/reviews"
        ),
        DeepLinkSeed(
            "/restaurant/75961/info",
            "shows restaurant info page, where <restaurant id> is restaurant id",
            "/restaurant/<restaurant id>/info",
            restrictToShopState = false
        ),
        DeepLinkSeed(
            "/restaurant/75961/menu",
            "shows restaurant menu page, where <restaurant id> is restaurant id",
            "/restaurant/<restaurant id>/menu"
        ),
        DeepLinkSeed(
            "/restaurant/75961/reviews",
            "shows restaurant review page, where <restaurant id> is restaurant id",
            "/restaurant/<restaurant id>/reviews"
        )
    )

    /**
     * Assigning a list swaps the whole reference, and every later reader in the process sees the
     * new one.
     */
    var list: List<DeepLinkSeed>
        get() {
            return ukOnlyAppRestaurantSeeds
        }
        set(value) {
            ukOnlyAppRestaurantSeeds = value
        }
}
