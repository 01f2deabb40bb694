/*
 * Models the discount offer shown for an item: none, a percent or value discount,
 * buy-one-get-one-free, or a free item, each also being a DisplayOfferMessage.
 */
package app.basket.display

sealed interface DiscountOffer : DisplayOfferMessage {

    object NoOffer : DiscountOffer

    sealed class Discount : DiscountOffer {

        abstract val offerId : String
        /**
         * Every variant except NoOffer carries this qualified-variations flag, but only Discount
         * declares it abstractly, so Bogof and FreeItem each declare their own.
         */
        abstract val onlyAFewVariationsAreQualified : Boolean

        data class WithPercentOff(
            val discountPercentage: Int,
            override val offerId : String = "",
            override val onlyAFewVariationsAreQualified : Boolean = false,
        ) : Discount()

        data class WithValueOff(
            val discountAmount: Int,
            override val offerId : String = "",
            override val onlyAFewVariationsAreQualified : Boolean = false,
        ) : Discount()

    }

    data class Bogof(
        val maxRedemptions: Int? = null,
        val onlyAFewVariationsAreQualified : Boolean = false,
    ) : DiscountOffer

    data class FreeItem(val discountedItemName: String = "", val maxRedemptions: Int? = null, val onlyAFewVariationsAreQualified : Boolean = false) : DiscountOffer
}
