/*
 * Offers seven order-related sample links through a list that callers can read or replace as a
 * whole. The three history paths carry no pattern. The other four share one sample order id and
 * give its pattern, with the id either as a path segment or as the orderID query parameter.
 */
package com.renvalio.app.deeplink_tester.model

internal object WebOrderLinkSeeds {
    private var webOrderLinkSeeds = listOf(
        DeepLinkSeed("/member/prevorders", "shows previous orders. Please ensure you are logged in"),
        DeepLinkSeed("/orders", "shows previous orders. Please ensure you are logged in"),
        DeepLinkSeed("/order/history", "shows previous orders. Please ensure you are logged in"),
        DeepLinkSeed(
            "/reorder/ygjh73ihp02hg5atnejcra",
            "shows reorder page for an order id. NB/ orderId must be valid for the logged in user",
            "/reorder/<order id>"
        ),
        DeepLinkSeed(
            "/reorder?orderID=ygjh73ihp02hg5atnejcra",
            "shows reorder page for an order id. NB/ orderId must be valid for the logged in user",
            "/reorder?orderID=<order id>"
        ),
        DeepLinkSeed(
            "/orders/ygjh73ihp02hg5atnejcra", "shows order details page for a previous" +
                    " order id. NB/ must be a valid orderId for the user", "/orders/<order id>"
        ),
        DeepLinkSeed(
            "/review/ygjh73ihp02hg5atnejcra",
            "shows order review page for a previous order id. NB/ must be a valid orderId for the user",
            "/review/<order id>"
        )
    )

    /**
     * The setter swaps the reference rather than editing the read-only list. To add a seed, a
     * caller assigns a new list that includes it, and every reader of the object then sees that
     * list.
     */
    var list: List<DeepLinkSeed>
        get() {
            return webOrderLinkSeeds
        }
        set(value) {
            webOrderLinkSeeds = value
        }
}
