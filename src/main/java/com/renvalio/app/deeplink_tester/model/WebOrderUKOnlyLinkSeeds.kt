/*
 * Exposes one seed, /order-history, which has no pattern argument, through a list property that
 * reads or replaces the object's private list.
 */
package com.renvalio.app.deeplink_tester.model

internal object WebOrderUKOnlyLinkSeeds {
    private var webOrderUkOnlyLinkSeeds = listOf(
        DeepLinkSeed(
            "/order-history",
            "shows previous orders. Please ensure you are logged in"
        )
    )

    var list: List<DeepLinkSeed>
        get() {
            return webOrderUkOnlyLinkSeeds
        }
        set(value) {
            webOrderUkOnlyLinkSeeds = value
        }
}
