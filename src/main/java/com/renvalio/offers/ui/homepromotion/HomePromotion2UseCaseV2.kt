/*
 * Runs HomePromotion1UseCaseV2's whole restaurant-filtered pipeline but selects HOME_PROMOTION_2
 * cards. It stays open, so it can be subclassed further.
 */
package com.renvalio.offers.ui.homepromotion

import com.appboy.Appboy
import com.renvalio.offers.ui.contentcards.CustomCardType
import com.renvalio.offers.validation.CardValidator
import javax.inject.Inject

open class HomePromotion2UseCaseV2 @Inject constructor(
    appboy: Appboy,
    cardValidator: CardValidator
) : HomePromotion1UseCaseV2(appboy, cardValidator) {

    override val supportedCardType: CustomCardType = CustomCardType.HOME_PROMOTION_2
}
