/*
 * Runs HomePromotion1UseCase's full fetch, filter, per-line1 dedup and sort, but selects
 * HOME_PROMOTION_2 cards instead.
 */
package com.renvalio.offers.ui.homepromotion

import com.appboy.Appboy
import com.renvalio.offers.ui.contentcards.CustomCardType
import com.renvalio.offers.validation.CardValidator
import javax.inject.Inject

class HomePromotion2UseCase @Inject constructor(
    appboy: Appboy,
    cardValidator: CardValidator
) : HomePromotion1UseCase(appboy, cardValidator) {

    override val supportedCardType: CustomCardType = CustomCardType.HOME_PROMOTION_2
}
