/*
 * Supplies three help-page seeds through a replaceable list: plain /help, /help with a query
 * string, and an article path whose pattern puts <article id> in place of the sample number.
 */
package com.renvalio.app.deeplink_tester.model

internal object WebGotoDeepLinkSeeds {
    private var webGotoDeepLinkSeeds = listOf(
        DeepLinkSeed("/help", "navigates to help page"),
        DeepLinkSeed("/help/?utm_medium=popeye", "navigates to help page"),
        DeepLinkSeed(
            "/help/article/115001013769", "shows help article restaurant info page," +
                    " where <article id> is article id", "/help/article/<article id>"
        )
    )

    var list: List<DeepLinkSeed>
        get() {
            return webGotoDeepLinkSeeds
        }
        set(value) {
            webGotoDeepLinkSeeds = value
        }
}
