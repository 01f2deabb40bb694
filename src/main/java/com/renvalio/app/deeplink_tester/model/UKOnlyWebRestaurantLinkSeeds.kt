/*
 * Keeps one sample chain seed, /restaurants/sample-chain with its <chain> pattern, in an
 * object-level list that callers read or replace as a whole through list.
 */
package com.renvalio.app.deeplink_tester.model

internal object UKOnlyWebRestaurantLinkSeeds {
    private var ukOnlyWebRestaurantSeeds = listOf(
        DeepLinkSeed(
            "/restaurants/sample-chain",
            "shows all restaurants in the chain, where <chain> is the brand name",
            "/restaurants/<chain>"
        )
    )

    var list: List<DeepLinkSeed>
        get() {
            return ukOnlyWebRestaurantSeeds
        }
        set(value) {
            ukOnlyWebRestaurantSeeds = value
        }

}
