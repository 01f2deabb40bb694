/*
 * Fills a restaurant card view holder from a DisplayRestaurant. The public bind runs a fixed
 * series of private steps, and each step reads one group of fields and calls the holder's show or
 * hide methods for its part of the card. Constructor flags pick between variants: whether ETAs
 * appear, price-band versus plain delivery costs, and deal description versus offer text built
 * from deal amounts. The binder keeps no per-card state, and the dish-search handler arrives with
 * each bind call and is used only for dishes.
 */
package com.renvalio.serp.restaurantslist.ui.adapter.binder

import android.annotation.SuppressLint
import arrow.core.none
import arrow.core.some
import com.renvalio.experiment.fullstack.OffersTextSourceFeature
import com.renvalio.experiment.fullstack.SerpEtaOnCardsFeature
import com.renvalio.serp.campaigns.CheekyTuesdayFeatureHelper
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler
import com.renvalio.serp.featureflags.SerpDeliveryPriceBandsFeature
import com.renvalio.serp.restaurantslist.ui.MaxPriorityTagExtractor
import com.renvalio.serp.restaurantslist.ui.adapter.viewholder.RestaurantCardViewHolder
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Product
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
open class RestaurantCardBinder(
    private val etaOnCardsFeature: SerpEtaOnCardsFeature,
    private val colorParser: Model.ColorParser,
    private val cheekyTuesdayFeatureHelper: CheekyTuesdayFeatureHelper,
    private val serpDeliveryPriceBandsFeature: SerpDeliveryPriceBandsFeature,
    private val offersTextSourceFeature: OffersTextSourceFeature
) {

    /**
     * Shows delivery costs only when minimum cost, maximum cost and minimum order value are all
     * present; if any is null nothing is called, and the section stays as bindServiceType left it
     * after hiding the details.
     */
    private fun showDeliveryCosts(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        val deliveryCostMin = restaurant.deliveryCostMin
        val deliveryCostMax = restaurant.deliveryCostMax
        val minimumDeliveryValue = restaurant.minimumDeliveryValue
        if (deliveryCostMin != null && deliveryCostMax != null && minimumDeliveryValue != null) {
            holder.showDeliveryDetails(deliveryCostMin, deliveryCostMax, minimumDeliveryValue)
        }
    }

    /**
     * Used instead of showDeliveryCosts when the price-bands flag is on, with the same
     * all-or-nothing rule over the two cost bands and the minimum-order band.
     */
    private fun showPriceBandDeliveryCosts(
        restaurant: DisplayRestaurant,
        holder: RestaurantCardViewHolder
    ) {
        val min = restaurant.deliveryCostMinBand
        val max = restaurant.deliveryCostMaxBand
        val moLowerLimit = restaurant.deliveryMinimumOrderValueBand

        if (min != null && max != null && moLowerLimit != null) {
            holder.showDeliveryDetailsFromPriceBands(min, max, moLowerLimit)
        }
    }

    private fun showDishes(
        restaurant: DisplayRestaurant,
        holder: RestaurantCardViewHolder,
        dishSearchFeatureHandler: DishSearchFeatureHandler
    ) {
        // Without dish data the carousel, the stack and the extra bottom margin are all hidden and
        // the method returns early, so the steps below always have a dishes object.
        val dishes = restaurant.dishes ?: run {
            holder.hideDishesCarousel()
            holder.hideDishesStack()
            holder.hideDishSearchInfoBottomMargin()
            return
        }

        holder.showDishSearchInfoBottomMargin()

        if (dishSearchFeatureHandler.shouldDishCarouselBePresented()) {
            // The carousel gets at most three best and three similar products; shorter lists are
            // passed as they are.
            val bestProducts = dishes.bestProducts.take(3)
            val similarProducts = dishes.similarProducts.take(3)
            holder.showDishesCarousel(restaurant, bestProducts, similarProducts)
            holder.hideDishesStack()
        } else {
            // The stack shows one product from each list, as an Arrow Option that is none when
            // that list is empty.
            holder.showDishesStack(
                dishes.bestProducts.firstProduct(),
                dishes.similarProducts.firstProduct()
            )
            holder.hideDishesCarousel()
        }
    }

    private fun showDistanceAndEta(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        val driveDistance = restaurant.driveDistance

        // A missing drive distance hides only the distance; the ETA is decided separately below.
        if (driveDistance != null) {
            holder.showDistance(driveDistance)
        } else {
            holder.hideDistanceAndEta(hideDistance = true)
        }

        val etaMin = restaurant.deliveryEtaMinutesLowerRange
        val etaMax = restaurant.deliveryEtaMinutesUpperRange
        val etaApprox = restaurant.deliveryEtaMinutesApproximate

        // A full range wins over the approximate value, and both need the ETA-on-cards flag: min
        // 20, max 35, approximate 25 shows the range; min 20 with no max falls back to 25; with
        // the flag off the ETA is hidden whatever the values.
        when {
            hasEtaRange(etaMin, etaMax) -> holder.showEtaRange(etaMin, etaMax)
            hasApproximateEta(etaApprox) -> holder.showEtaApproximate(etaApprox)
            else -> holder.hideDistanceAndEta(hideEta = true)
        }
    }

    private fun updateNewLabel(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        if (restaurant.isNew)
            holder.showIsNewLabel()
        else
            holder.hideIsNewLabel()
    }

    private fun updateOpenStatus(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        // A restaurant is shown as preorder only when it is closed for both delivery and
        // collection; being open for either shows it as open.
        if (!restaurant.isOpenForDelivery && !restaurant.isOpenForCollection) {
            holder.showAsPreorder()
        } else {
            holder.showAsOpen()
        }
    }

    private fun updatePremierBadge(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        if (restaurant.isPremier)
            holder.showLocalLegendBadge()
        else
            holder.hideLocalLegendBadge()
    }

    private fun bindOffers(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        // An empty deal list hides offers whatever the flag says; otherwise the flag picks between
        // the deal's own description and text built from the deal amounts.
        if (restaurant.deals.isNotEmpty()) {
            if (offersTextSourceFeature.isSerpOffersUseDealDescriptionEnabled()) {
                showDealDescription(holder, restaurant)
            } else {
                bindClientDrivenOffers(restaurant, holder)
            }
        } else {
            holder.hideOffers()
        }
    }

    private fun bindRating(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        // A missing star rating is shown as a rating of 0.
        val rating = restaurant.ratingStars?.toFloat()
        if (rating != null)
            holder.setRating(rating)
        else
            holder.setRating(0f)
    }

    private fun bindRatingsCount(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        // When the user has rated the restaurant the card is marked as such instead of showing the
        // count; a null count is shown as 0.
        if (restaurant.isUserRating) {
            holder.markRestaurantAsRatedByUser()
        } else {
            holder.displayRatingsNumber(restaurant.numberOfRatings ?: 0)
        }
    }

    private fun bindServiceType(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        // Details are hidden first, then at most one branch shows delivery, collection or preorder
        // details; delivery wins when both are open, and a restaurant closed for both with no
        // from-time shows none.
        holder.hideServiceTypeDetails()
        if (restaurant.isOpenForDelivery) {
            when {
                serpDeliveryPriceBandsFeature.isFeatureEnabled -> showPriceBandDeliveryCosts(
                    restaurant,
                    holder
                )
                else -> showDeliveryCosts(restaurant, holder)
            }
        } else if (restaurant.isOpenForCollection) {
            holder.showCollectionDetails(restaurant.deliveriesFrom)
        } else if (
            restaurant.deliveriesFrom != null || restaurant.collectionFrom != null) {
            holder.showPreorderDetails(
                preorderDeliveryFromTime = restaurant.deliveriesFrom,
                preorderCollectionFromTime = restaurant.collectionFrom
            )
        }
    }

    private fun updateSponsoredLabel(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        if (restaurant.isSponsored) {
            holder.showSponsoredLabel()
        } else {
            holder.hideSponsoredLabel()
        }
    }

    /**
     * The tag area is hidden first and shown again only if the extractor emits a tag; the
     * subscription's return value is not kept, which the CheckResult suppression allows.
     */
    @SuppressLint("CheckResult")
    private fun bindTags(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        holder.hideTags()
        MaxPriorityTagExtractor.getMaxPriorityTag(restaurant.tags, colorParser)
            .subscribe { tag: Restaurant.Tag ->
                holder.showTags(
                    tag.displayName,
                    colorParser.parseColor(tag.backgroundColour as String),
                    colorParser.parseColor(tag.colour as String)
                )
            }
    }

    // Joins up to three cuisines with a bullet separator, dropping the leading one
    private fun formatCuisines(restaurant: DisplayRestaurant): String {
        // For "Thai, Sushi, Noodles, Curry" the fold builds " • Thai • Sushi • Noodles" and
        // drop(3) removes the leading space, bullet and space, giving "Thai • Sushi • Noodles"; an
        // empty string yields "".
        return restaurant.cuisineTypes
            .split(", ")
            .take(3)
            .fold("") { acc, cuisine -> "$acc \u2022 $cuisine" }
            .drop(3)
    }
    /**
     * Wraps the first product in an Arrow Option, or returns none for an empty list, so callers
     * need no index check.
     */
    private fun List<Product>.firstProduct() = if (isNotEmpty()) this[0].some() else arrow.core.none<Product>()

    private fun getPrimaryCuisineSeo(restaurant: DisplayRestaurant): String {
        // Takes the first comma-separated SEO cuisine, trimmed: "italian, pizza" gives "italian",
        // and a null value gives an empty string.
        return restaurant.cuisineSeo
            ?.split(",")
            ?.get(0)
            ?.trim()
            .orEmpty()
    }

    /**
     * With the ETA flag off both checks are false, which sends showDistanceAndEta to its hide
     * branch.
     */
    private fun hasApproximateEta(eta: Int?) =
        etaOnCardsFeature.isFeatureEnabled && eta != null

    private fun hasEtaRange(etaMin: Int?, etaMax: Int?) =
        etaOnCardsFeature.isFeatureEnabled && etaMin != null && etaMax != null

    private fun showDealDescription(
        holder: RestaurantCardViewHolder,
        restaurant: DisplayRestaurant
    ) {
        // Only the first deal's description is used; a null or blank one hides the offers section.
        val singleDeal = restaurant.deals.firstOrNull()
        val message = singleDeal?.description

        if (message.isNullOrBlank()) {
            holder.hideOffers()
        } else {
            holder.showOffers(message)
        }
    }

    private fun bindClientDrivenOffers(
        restaurant: DisplayRestaurant,
        holder: RestaurantCardViewHolder
    ) {
        // A NextOrder deal takes priority and is shown on its own; the discount values below are
        // computed only when no such deal exists.
        val nextOrderOffer = restaurant.deals.asSequence()
            .filter { deal -> deal.offerType == "NextOrder" }
            .firstOrNull()

        if (nextOrderOffer != null) {
            holder.showNextOfferDiscount(nextOrderOffer)
        } else {
            // The amount of the first FirstTimeCustomer deal, or 0.0 if there is none.
            val newCustomerDiscount = restaurant.deals.asSequence()
                .filter { deal -> deal.offerType == "FirstTimeCustomer" }
                .map { deal -> deal.amount }
                .firstOrNull() ?: 0.toDouble()

            // The first deal of any other type supplies the order discount and its qualifying
            // value, both 0.0 if none exists; for deals [FirstTimeCustomer 5.0, another type 10.0
            // qualifying 15.0] the holder gets 10.0, 15.0, 5.0 and the banner flag.
            val (orderDiscount, qualifyingValue) = restaurant.deals.asSequence()
                .filterNot { deal -> deal.offerType == "FirstTimeCustomer" }
                .map { deal -> Pair(deal.amount, deal.qualifyingValue) }
                .firstOrNull() ?: Pair(0.toDouble(), 0.toDouble())

            holder.showOffers(
                orderDiscount,
                qualifyingValue,
                newCustomerDiscount,
                cheekyTuesdayFeatureHelper.shouldShowRestaurantCardBanner()
            )
        }
    }

    fun bind(
        restaurant: DisplayRestaurant,
        holder: RestaurantCardViewHolder,
        dishSearchFeatureHandler: DishSearchFeatureHandler
    ) {
        holder.setImage(restaurant.logo)
        holder.setCuisineImage(restaurant.id, getPrimaryCuisineSeo(restaurant))
        holder.setName(restaurant.name)
        holder.setCuisines(formatCuisines(restaurant))
        holder.allowToOpenMenu(restaurant.allowToOpenMenu)
        holder.setRestaurantClickListener(restaurant)
        showDistanceAndEta(restaurant, holder)
        bindTags(restaurant, holder)
        updateNewLabel(restaurant, holder)
        bindRating(restaurant, holder)
        bindRatingsCount(restaurant, holder)
        bindOffers(restaurant, holder)
        bindServiceType(restaurant, holder)
        updateSponsoredLabel(restaurant, holder)
        updatePremierBadge(restaurant, holder)
        updateOpenStatus(restaurant, holder)
        showDishes(restaurant, holder, dishSearchFeatureHandler)
    }
}
