/*
 * Builds the ordered list of home screen rows for the Jubako list. onAssemble first fetches home
 * content for the current location through the repository. It then appends providers: a promotion
 * carousel, favourites or the orders carousel, dishes, a second carousel, popular cuisines when no
 * location is known, cuisines, recommended restaurants, the offers banner and the search call to
 * action. The location field is shared state, read by the query builder and by every
 * location-aware provider, so it must be set before assembly runs. Feature flags and login state
 * decide which rows appear.
 */
package com.renvalio.home

import com.renvalio.cuisines.home.PopularCuisinesContentDescriptionProvider
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.Favourites2Feature
import com.renvalio.experiment.fullstack.GlobalMenuKongMigrationFeature
import com.renvalio.experiment.fullstack.OpenHomeFeature
import com.renvalio.experiment.fullstack.RecommendedRestaurantsFeature
import com.renvalio.home.data.DisplayHomeContent
import com.renvalio.home.favouriterestaurants.FavouriteRestaurantsContentDescriptionProvider
import com.renvalio.home.recommendedcuisines.RecommendedCuisinesContentDescriptionProvider
import com.renvalio.home.recommendeddishes.RecommendedDishesContentDescriptionProvider
import com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider
import com.renvalio.home.repository.AddressQuery
import com.renvalio.home.repository.HomeContentRepository
import com.renvalio.home.repository.LatLongQuery
import com.renvalio.home.repository.Query
import com.renvalio.home.tracking.HomeTracker
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.SimpleJubakoAssembler
import com.renvalio.location.UserLocation
import com.renvalio.logging.Logger
import com.renvalio.network.AuthStateProvider
import com.renvalio.offers.featureflags.HomeOfferBannerFeature
import com.renvalio.offers.ui.homepromotion.HomePromotions
import com.renvalio.offers.ui.viewoffers.OffersBannerContentDescriptionProvider
import com.renvalio.offers.ui.viewoffers.OffersBannerVisibilityUseCase
import com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider
import javax.inject.Inject

internal class HomeContentAssembler @Inject constructor(
    private val authStateProvider: AuthStateProvider,
    private val repository: HomeContentRepository,
    private val serpDispatcher: Dispatcher.Serp,
    private val homeTracker: HomeTracker,
    private val recommendedRestaurantsFeature: RecommendedRestaurantsFeature,
    private val openHomeFeature: OpenHomeFeature,
    private val homeOffersBannerContentDescriptionProvider: OffersBannerContentDescriptionProvider,
    private val homeOffersBannerVisibilityUseCase: OffersBannerVisibilityUseCase,
    private val homeOfferBannerFeature: HomeOfferBannerFeature,
    private val homePromotions: HomePromotions,
    private val globalMenuKongMigrationFeature: GlobalMenuKongMigrationFeature,
    private val favourites2Feature: Favourites2Feature
) : SimpleJubakoAssembler() {

    /**
     * With the default Unknown, createQuery gives null, so no content is fetched and only the rows
     * that need no content can appear, including popular cuisines.
     */
    var location: UserLocation = UserLocation.Unknown

    private fun addRecommendedDishes(
        homeContent: DisplayHomeContent?,
        description: MutableList<ContentDescriptionProvider<Any>>
    ) {
        // A null content object, a missing dishes row and an empty dish list all add nothing.
        homeContent?.dishesRow
            ?.takeIf { it.dishes.isNotEmpty() }
            ?.let { add(description, RecommendedDishesContentDescriptionProvider(it, location)) }
    }

    private fun addOffersBanner(description: MutableList<ContentDescriptionProvider<Any>>) {
        // The banner appears only for logged-in users, even after the visibility checks in
        // onAssemble have passed.
        if (authStateProvider.isUserLoggedIn()) {
            add(description, homeOffersBannerContentDescriptionProvider)
        }
    }

    private fun addSearchCta(description: MutableList<ContentDescriptionProvider<Any>>) {
        add(description,
            SearchCtaContentDescriptionProvider(
                SearchCtaViewHolderFactory(serpDispatcher, homeTracker),
                location))
    }

    private fun addOrdersCarousel(description: MutableList<ContentDescriptionProvider<Any>>) {
        if (authStateProvider.isUserLoggedIn()) {
            add(description, OrdersCarouselContentDescriptionProvider())
        }
    }

    private fun addCuisines(
        homeContent: DisplayHomeContent,
        description: MutableList<ContentDescriptionProvider<Any>>
    ) {
        // A cuisines row with an empty list is skipped, just like a missing row.
        homeContent.cuisinesRow
            ?.also { cuisines ->
                cuisines.takeIf { it.cuisines.isNotEmpty() }
                    ?.let {
                        add(description, RecommendedCuisinesContentDescriptionProvider(cuisines, location))
                    }
            }
    }

    private fun addRecommendedRestaurants(
        homeContent: DisplayHomeContent,
        description: MutableList<ContentDescriptionProvider<Any>>
    ) {
        if (isRecommendedRestaurantsEnabled()) {
            // Each component restaurant row becomes its own provider, in the order the content
            // lists them.
            homeContent.componentRestaurantRows.forEach {
                add(description, RecommendedRestaurantsContentDescriptionProvider(it, location))
            }
        }
    }

    private fun fetchHomeContent(): DisplayHomeContent? {
        // Any exception from the query or the repository is logged and turned into null, so
        // assembly still goes on with the rows that need no content.
        return try {
            createQuery(location)?.let {
                repository.getHomeContent(it, 10)
            }
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    private fun isRecommendedRestaurantsEnabled() = recommendedRestaurantsFeature.isFeatureEnabled

    /**
     * Favourites replace the orders carousel only when both flags are on.
     */
    private fun isFavouritesFeatureEnabled(): Boolean = globalMenuKongMigrationFeature.isFeatureEnabled &&
            favourites2Feature.isFeatureEnabled

    private fun isLocationUnknown() = location is UserLocation.Unknown

    /**
     * A PostCode becomes an address query and a Google Places location becomes a
     * latitude/longitude query. Unknown, or any other kind, gives null, which means no fetch.
     */
    private fun createQuery(location: UserLocation): Query? = when (location) {
        is UserLocation.PostCode -> AddressQuery(location.postCode)
        is UserLocation.GooglePlacesLocation -> LatLongQuery(location.latitude, location.longitude)
        else -> null
    }

    override fun onAssemble(list: MutableList<ContentDescriptionProvider<Any>>) {
        val homeContent = fetchHomeContent()
        // The returned flag records whether the first carousel was added. The second carousel is
        // tried only when it was not.
        val hasAddedPromotions1 = homePromotions.addPromotionCarouselV1(homeContent, list)
        if (isFavouritesFeatureEnabled()) {
            homeContent?.favouriteRestaurantsRow?.let { favouriteRestaurants ->
                add(list,
                    FavouriteRestaurantsContentDescriptionProvider(favouriteRestaurants, location))
            }
        } else {
            addOrdersCarousel(list)
        }
        addRecommendedDishes(homeContent, list)
        if (!hasAddedPromotions1) {
            homePromotions.addPromotionCarouselV2(homeContent, list)
        }
        // Popular cuisines shows only when the location is Unknown, which is also the case in
        // which no content was fetched.
        if (isLocationUnknown()) {
            add(list, PopularCuisinesContentDescriptionProvider(location))
        }
        var offerBannerHandled = false
        // Both the visibility use case and the feature flag must agree before the banner can be
        // placed anywhere.
        val isOffersBannerVisible =
            homeOffersBannerVisibilityUseCase() && homeOfferBannerFeature.isFeatureEnabled
        if (homeContent != null) {
            addCuisines(homeContent, list)
            // The banner is placed under cuisines only when content exists and the position is
            // UNDER_CUISINES. Otherwise the flag stays false and the later check decides.
            offerBannerHandled =
                isOffersBannerVisible && homeOfferBannerFeature.position == HomeOfferBannerFeature.Position.UNDER_CUISINES
            if (offerBannerHandled) {
                addOffersBanner(list)
            }
            if (isRecommendedRestaurantsEnabled()) {
                addRecommendedRestaurants(homeContent, list)
            }
        }
        // Example: visible, UNDER_CUISINES, with content: the banner was added above, so both
        // tests fail here and it is not repeated. With null content the flag stayed false, so the
        // banner falls back to this slot. UNDER_RECOMMENDATIONS always lands here, after any
        // recommended restaurants.
        if (isOffersBannerVisible &&
            (homeOfferBannerFeature.position == HomeOfferBannerFeature.Position.UNDER_RECOMMENDATIONS
                    || !offerBannerHandled)) {
            addOffersBanner(list)
        }
        // The search call to action is appended last, so it ends the list whenever the open home
        // flag is on.
        if (openHomeFeature.isFeatureEnabled) {
            addSearchCta(list)
        }
    }
}
