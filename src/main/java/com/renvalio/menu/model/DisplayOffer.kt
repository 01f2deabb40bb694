package com.renvalio.menu.model

/**
 * Being sealed, a when over DisplayOffer is exhaustive with just these two variants.
 */
sealed class DisplayOffer {

    abstract val offerType: String

    /**
     * Carries numeric amount and qualifyingValue.
     */
    data class BuiltOnClient(
        val amount: Double,
        val qualifyingValue: Double,
        override val offerType: String
    ) : DisplayOffer()

    /**
     * Carries only prepared description text.
     */
    data class BuiltOnBackend(
        val description: String,
        override val offerType: String
    ) : DisplayOffer()
}
