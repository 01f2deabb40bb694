/*
 * Decides whether a home promotion carousel is appended to the home content list. Both public
 * methods run the same addCarousel flow and differ only in the use cases, feature flag and factory
 * function they pass. The brand filter flag picks the card source: when on, the V2 use case
 * receives the content's restaurants; when off, the V1 use case runs with no input. A provider is
 * appended only if cards came back and that carousel's own flag is on.
 */
package com.renvalio.offers.ui.homepromotion

import com.renvalio.experiment.fullstack.Feature
import com.renvalio.home.data.DisplayHomeContent
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.extensions.add
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.featureflags.HomePromotion1Feature
import com.renvalio.offers.featureflags.HomePromotion2Feature
import com.renvalio.offers.featureflags.HomePromotionsBrandFilterFeature
import dagger.Lazy
import javax.inject.Inject
import kotlin.reflect.KFunction1

class HomePromotions @Inject constructor(
    private val promotion1UseCase: dagger.Lazy<HomePromotion1UseCase>,
    private val promotion1UseCaseV2: dagger.Lazy<HomePromotion1UseCaseV2>,
    private val promotion2UseCase: dagger.Lazy<HomePromotion2UseCase>,
    private val promotion2UseCaseV2: dagger.Lazy<HomePromotion2UseCaseV2>,
    private val promotion1Feature: HomePromotion1Feature,
    private val promotion2Feature: HomePromotion2Feature,
    private val brandFilterFeature: HomePromotionsBrandFilterFeature
) {

    fun addPromotionCarouselV1(content: DisplayHomeContent?, list: MutableList<ContentDescriptionProvider<Any>>) =
        addCarousel(
            content,
            list,
            promotion1UseCase,
            promotion1UseCaseV2,
            promotion1Feature,
            brandFilterFeature,
            HomePromotionsFactory::promotion1
        )


    /**
     * The promotion 2 use case types are accepted under the U1 and U2 bounds here, so they are
     * subtypes of the promotion 1 use case types.
     */
    fun addPromotionCarouselV2(content: DisplayHomeContent?, list: MutableList<ContentDescriptionProvider<Any>>) =
        addCarousel(
            content,
            list,
            promotion2UseCase,
            promotion2UseCaseV2,
            promotion2Feature,
            brandFilterFeature,
            HomePromotionsFactory::promotion2
        )

    private fun <U1 : HomePromotion1UseCase, U2 : HomePromotion1UseCaseV2> addCarousel(
        model: DisplayHomeContent?,
        items: MutableList<ContentDescriptionProvider<Any>>,
        promotion1UseCase: dagger.Lazy<U1>,
        promotion1UseCaseV2: dagger.Lazy<U2>,
        promotionFeature: Feature,
        brandFilterFeature: HomePromotionsBrandFilterFeature,
        homePromotion: KFunction1<List<CustomCard>, ContentDescriptionProvider<List<CustomCard>>>
    ): Boolean {
        // Cards load before the feature check, so the chosen use case runs even when the carousel
        // flag is off.
        val cards = loadPromotionCards(
            model,
            promotion1UseCase,
            promotion1UseCaseV2,
            brandFilterFeature,
        )
        // Returns true only when a provider was appended. An empty card list or a disabled flag
        // returns false and leaves items unchanged.
        return if (cards.isNotEmpty() && promotionFeature.isFeatureEnabled) {
            items.add(homePromotion(cards))
            true
        } else false
    }

    private fun <U1 : HomePromotion1UseCase, U2 : HomePromotion1UseCaseV2> loadPromotionCards(
        model: DisplayHomeContent?,
        useCaseV1: Lazy<U1>,
        useCaseV2: Lazy<U2>,
        brandFilterFeature: HomePromotionsBrandFilterFeature,
    ): List<CustomCard> {
        // Lazy.get is called only on the branch taken, so the other use case is never obtained
        // here.
        return when (brandFilterFeature.isFeatureEnabled) {
            true -> {
                // Null content becomes an empty restaurant list rather than skipping the V2 call.
                useCaseV2.get().invoke(model?.restaurants ?: emptyList())
            }

            false -> {
                useCaseV1.get().invoke()
            }
        }
    }
}
