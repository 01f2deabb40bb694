/*
 * Binds one restaurant card in a RecyclerView list: a caller drives it through small set, show and
 * hide methods, and each one looks up a child of containerView by id and changes its text, colour,
 * image or visibility. The holder is reused across rows and nothing resets it, so each bind must
 * call the matching hide method for any element the row lacks, or the previous row's state stays
 * visible. Several methods write the same view: the delivery, collection and preorder methods
 * share deliveryCollectionLabel, and every offer method shares the offers label, so the last call
 * wins. Clicks on the card and on carousel dishes both go to the listener with the current adapter
 * position and the bound restaurant. The logo loads through Picasso, while the cuisine image loads
 * through ImageLoader with a shimmer and a fallback placeholder.
 */
package com.renvalio.serp.restaurantslist.ui.adapter.viewholder

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.renvalio.justrecycle.InjectableViewHolder
import com.renvalio.media.ImageLoader
import com.renvalio.serp.R
import com.renvalio.serp.restaurantslist.ui.RestaurantSelectedListener
import com.renvalio.serp.restaurantslist.ui.adapter.PlaceholderDrawablePicker
import com.renvalio.serp.restaurantslist.ui.dish.Dish
import com.renvalio.serp.restaurantslist.ui.dish.DishAdapter
import com.renvalio.serp.screen.model.models.data.Deal
import com.renvalio.serp.screen.model.models.data.Product
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.utilities.formatting.DistanceFormatter
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.widget.PlaceholderDrawable
import com.renvalio.widget.QuarterRatingBar
import com.renvalio.widget.ShimmerLayout
import com.squareup.picasso.Picasso
import kotlinx.android.extensions.LayoutContainer

/**
 * Holds formatters and image loaders passed in by its creator; it keeps no per-row state of its
 * own beyond the views, the adapter of the dish carousel and the click lambdas it installs.
 */
class RestaurantCardViewHolder(
    override val containerView: View,
    private val picasso: Picasso,
    private val listener: RestaurantSelectedListener,
    private val moneyFormatter: MoneyFormatter,
    private val distanceFormatter: DistanceFormatter,
    private val imageLoader: ImageLoader,
    private val resources: Resources
) : InjectableViewHolder(containerView), LayoutContainer {

    /**
     * A disabled view does not deliver clicks, so the listener from setRestaurantClickListener
     * stops firing while this is false.
     */
    fun allowToOpenMenu(isAllowedToOpenMenu: Boolean) {
        containerView.findViewById<ConstraintLayout>(R.id.restaurantConstraintLayout).isEnabled = isAllowedToOpenMenu
    }

    /**
     * Shares the ratingsNumber view with markRestaurantAsRatedByUser, so whichever runs later
     * decides the text.
     */
    fun displayRatingsNumber(restaurantRatingsNumber: Int) {
        containerView.findViewById<TextView>(R.id.ratingsNumber).text = restaurantRatingsNumber.toString()
    }

    fun hideDishSearchInfoBottomMargin() {
        containerView.findViewById<Space>(R.id.dishSearchInfoBottomMargin).visibility = View.GONE
    }

    fun hideDishesCarousel() {
        containerView.findViewById<RecyclerView>(R.id.dishSearchCarousel).visibility = View.GONE
    }

    /**
     * Hides the panel, both category/name/price triplets and the spacer; showDishesStack re-shows
     * only the panel and spacer, and leaves each triplet to bindProductLabels.
     */
    fun hideDishesStack() {
        containerView.findViewById<View>(R.id.dishSearchPanel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.basedOnYourSearchLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.basedOnYourSearchDishName).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.basedOnYourSearchDishPrice).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.youMayAlsoLikeLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.youMayAlsoLikeDishName).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.youMayAlsoLikeDishPrice).visibility = View.GONE
        containerView.findViewById<Space>(R.id.dishesStackSpace).visibility = View.GONE
    }

    /**
     * Both flags default to false, so a call with no arguments hides nothing; showDistance and the
     * showEta methods make the labels visible again.
     */
    fun hideDistanceAndEta(hideDistance: Boolean = false, hideEta: Boolean = false) {
        if (hideDistance) containerView.findViewById<TextView>(R.id.distanceLabel).visibility = View.GONE
        if (hideEta) containerView.findViewById<TextView>(R.id.etaLabel).visibility = View.GONE
    }

    fun hideIsNewLabel() {
        containerView.findViewById<TextView>(R.id.isNew).visibility = View.GONE
    }

    fun hideLocalLegendBadge() {
        containerView.findViewById<ImageView>(R.id.localLegend).visibility = View.GONE
    }

    fun hideOffers() {
        containerView.findViewById<TextView>(R.id.offers).visibility = View.GONE
    }

    fun hideServiceTypeDetails() {
        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).visibility = View.GONE
    }

    fun hideSponsoredLabel() {
        containerView.findViewById<TextView>(R.id.sponsored).visibility = View.GONE
    }

    fun hideTags() {
        containerView.findViewById<TextView>(R.id.tags).visibility = View.GONE
    }

    /**
     * Replaces the ratings count with a fixed string on the same TextView.
     */
    fun markRestaurantAsRatedByUser() {
        containerView.findViewById<TextView>(R.id.ratingsNumber).text =
            containerView.context.getString(R.string.restaurant_your_review)
    }

    /**
     * Last-resort cuisine image used when no placeholder resource is found: a PlaceholderDrawable
     * with the pattern background, scaled by 1.2, then wrapped with DrawableCompat so setTint
     * applies the secondary colour across API levels.
     */
    private fun setPlaceholderCuisineImage() {
        val placeholderResources = containerView.resources

        val placeholderDrawable = PlaceholderDrawable(placeholderResources).apply {
            setBackgroundColor(ContextCompat.getColor(containerView.context, R.color.placeholder_pattern_bg_color))
            setScale(1.2f)
        }.let {
            DrawableCompat.wrap(it)
                .apply { setTint(ContextCompat.getColor(containerView.context, R.color.placeholder_pattern_secondary_color)) }
        }

        containerView.findViewById<ImageView>(R.id.cuisineImage).setImageDrawable(placeholderDrawable)
    }

    /**
     * Starts the shimmer before the asynchronous load; the callback receives whether loading
     * succeeded.
     */
    fun setCuisineImage(seed: Long, restaurantPrimaryCuisineSeoName: String) {
        containerView.findViewById<ShimmerLayout>(R.id.cuisineImageShimmerLayout).startShimmerAnimation()

        val view = containerView.findViewById<ImageView>(R.id.cuisineImage)
        imageLoader.loadRestaurantImage(view, seed, restaurantPrimaryCuisineSeoName, null) {
            // Stops the shimmer on both success and failure, so the fallback image is drawn
            // without the animation.
            containerView.findViewById<ShimmerLayout>(R.id.cuisineImageShimmerLayout).stopShimmerAnimation()
            if (!it) {
                // On failure a placeholder is chosen from the cuisineImagePlaceholders array using
                // the seed, and the same seed gives the same choice; seed.toInt() keeps only the
                // low 32 bits of the Long.
                val placeholderId =
                    PlaceholderDrawablePicker.pickPlaceholderDrawable(containerView.resources, R.array.cuisineImagePlaceholders, seed.toInt())
                // A negative id means the picker found no resource, so the generated drawable is
                // used instead.
                if (placeholderId >= 0) {
                    containerView.findViewById<ImageView>(R.id.cuisineImage).setImageResource(placeholderId)
                } else {
                    setPlaceholderCuisineImage()
                }
            }
        }
    }

    fun setCuisines(restaurantCuisines: String) {
        containerView.findViewById<TextView>(R.id.cuisines).text = restaurantCuisines
    }

    /**
     * The default logo shows while loading and again if the load fails, and noFade drops the
     * fade-in so a recycled row swaps logos at once.
     */
    fun setImage(restaurantImageUrl: String?) {
        picasso.load(restaurantImageUrl)
            .noFade()
            .placeholder(R.drawable.default_logo)
            .error(R.drawable.default_logo)
            .into(containerView.findViewById<ImageView>(R.id.restaurantLogoImage))
    }

    fun setName(restaurantName: String) {
        containerView.findViewById<TextView>(R.id.name).text = restaurantName
    }

    fun setRating(restaurantRating: Float) {
        containerView.findViewById<QuarterRatingBar>(R.id.rating).setRating(restaurantRating)
    }

    /**
     * adapterPosition is read when the click happens, not when binding, so it matches the row's
     * current place; the restaurant is the one captured at this bind.
     */
    fun setRestaurantClickListener(restaurant: DisplayRestaurant) {
        containerView.findViewById<ConstraintLayout>(R.id.restaurantConstraintLayout).setOnClickListener {
            listener.restaurantSelected(adapterPosition, restaurant)
        }
    }

    /**
     * Paired with showAsPreorder on the same background, so one of the two must run on every bind.
     */
    fun showAsOpen() {
        containerView.findViewById<ConstraintLayout>(R.id.restaurantConstraintLayout).setBackgroundResource(R.color.white)
    }

    fun showAsPreorder() {
        containerView.findViewById<ConstraintLayout>(R.id.restaurantConstraintLayout).setBackgroundResource(R.color.grey_300)
    }

    /**
     * The default is "", not null, so a call with no argument still appends the bullet and the
     * preorder text with an empty time; only an explicit null yields the collect-now text alone.
     */
    fun showCollectionDetails(preorderDeliveryFromTime: String? = "") {
        val collectionDetails = buildString {
            append(containerView.context.getString(R.string.restaurant_card_collect_now))

            if (preorderDeliveryFromTime != null) {
                append(" \u2022 ")

                append(containerView.context.getString(R.string.restaurant_card_preorder_details, preorderDeliveryFromTime))
            }
        }

        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).text = collectionDetails
        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).visibility = View.VISIBLE
    }

    /**
     * Plain delivery rules; see formatDeliveryDetails for which text each cost combination gets.
     */
    fun showDeliveryDetails(deliveryCostMin: Double, deliveryCostMax: Double, minimumDeliveryValue: Double) {
        val deliveryDetails = formatDeliveryDetails(deliveryCostMin, deliveryCostMax, minimumDeliveryValue)

        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).text = deliveryDetails
        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).visibility = View.VISIBLE
    }

    /**
     * Same label, but with the price-band rules, which treat a range that starts at zero as free.
     */
    fun showDeliveryDetailsFromPriceBands(deliveryCostMin: Double, deliveryCostMax: Double, minimumDeliveryValue: Double) {
        val deliveryDetails = formatPriceBandDeliveryDetails(deliveryCostMin, deliveryCostMax, minimumDeliveryValue)

        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).text = deliveryDetails
        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).visibility = View.VISIBLE
    }

    fun showDishSearchInfoBottomMargin() {
        containerView.findViewById<Space>(R.id.dishSearchInfoBottomMargin).visibility = View.VISIBLE
    }

    fun showDishesCarousel(restaurant: DisplayRestaurant,
                           bestProducts: List<Product>,
                           similarProducts: List<Product>) {
        with(containerView.findViewById<RecyclerView>(R.id.dishSearchCarousel)) {
            // The layout manager, divider and adapter are created only once per RecyclerView, so a
            // recycled holder reuses them and does not stack a second divider decoration.
            if (layoutManager == null) {
                setHasFixedSize(true)
                layoutManager = createCarouselLayoutManager()
                addItemDecoration(createDishDivider())
                adapter = DishAdapter(moneyFormatter)
            }

            (adapter as DishAdapter).setDishSelectedListener {
                // Reinstalled on every bind because the restaurant changes, and any dish tap
                // selects the whole restaurant.
                listener.restaurantSelected(adapterPosition, restaurant)
            }

            val basedOnYourSearch = containerView.context.getString(R.string.based_on_your_search_label)
            val youMayAlsoLike = containerView.context.getString(R.string.you_may_also_like_label)
            val bestDishes = bestProducts.map { Dish(basedOnYourSearch, it.fullName, it.price) }
            // The two lists are merged below with union, which keeps the best dishes first, then
            // similar ones, and drops any dish equal to one already present by Dish's equality.
            val similarDishes = similarProducts.map { Dish(youMayAlsoLike, it.fullName, it.price) }

            (adapter as DishAdapter).setDishes((bestDishes union similarDishes).toList())
            // Resets the horizontal offset a recycled carousel may still carry from the previous
            // row.
            scrollToPosition(0)

            // With both lists empty the carousel is hidden, even though the adapter was just given
            // an empty list.
            visibility = if (bestProducts.isEmpty() && similarProducts.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * The panel and spacer become visible even when both options are None, leaving an empty panel
     * with only its spacing.
     */
    fun showDishesStack(bestProduct: Option<Product>, similarProduct: Option<Product>) {
        containerView.findViewById<View>(R.id.dishSearchPanel).visibility = View.VISIBLE
        containerView.findViewById<Space>(R.id.dishesStackSpace).visibility = View.VISIBLE

        containerView.apply {
            bindProductLabels(
                bestProduct,
                findViewById(R.id.basedOnYourSearchLabel),
                findViewById(R.id.basedOnYourSearchDishName),
                findViewById(R.id.basedOnYourSearchDishPrice)
            )

            bindProductLabels(
                similarProduct,
                findViewById(R.id.youMayAlsoLikeLabel),
                findViewById(R.id.youMayAlsoLikeDishName),
                findViewById(R.id.youMayAlsoLikeDishPrice)
            )
        }
    }

    /**
     * The label's visibility is restored here because hideDistanceAndEta may have hidden it on an
     * earlier bind.
     */
    fun showDistance(restaurantDistance: Double) {
        containerView.findViewById<TextView>(R.id.distanceLabel).text = distanceFormatter.format(restaurantDistance, false)
        containerView.findViewById<TextView>(R.id.distanceLabel).visibility = View.VISIBLE
    }

    fun showEtaApproximate(etaApproximate: Int?) {
        containerView.findViewById<TextView>(R.id.etaLabel).text =
            containerView.context.getString(R.string.restaurant_card_eta_approximate, etaApproximate)
        containerView.findViewById<TextView>(R.id.etaLabel).visibility = View.VISIBLE
    }

    fun showEtaRange(etaLowerRange: Int?, etaUpperRange: Int?) {
        containerView.findViewById<TextView>(R.id.etaLabel).text =
            containerView.context.getString(R.string.restaurant_card_eta_range, etaLowerRange, etaUpperRange)
        containerView.findViewById<TextView>(R.id.etaLabel).visibility = View.VISIBLE
    }

    fun showIsNewLabel() {
        containerView.findViewById<TextView>(R.id.isNew).visibility = View.VISIBLE
    }

    fun showLocalLegendBadge() {
        containerView.findViewById<ImageView>(R.id.localLegend).visibility = View.VISIBLE
    }

    /**
     * For an earned deal the formatted text must contain the bold phrase, since indexOf gives the
     * span's start; the amount is passed as a Double to the format string.
     */
    fun showNextOfferDiscount(deal: Deal) {
        val offerLabel = if (deal.earned) {
            SpannableStringBuilder().also {
                val stringToBold = containerView.context.getString(R.string.restaurant_card_next_order_bold)
                val offerString =
                    containerView.context.getString(R.string.restaurant_card_next_order_earned, deal.amount.toDouble())
                val range = offerString.indexOf(stringToBold)
                // INCLUSIVE_INCLUSIVE lets the bold extend to text inserted at either edge of the
                // span.
                it.append(offerString).setSpan(StyleSpan(Typeface.BOLD), range, range + stringToBold.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } else {
            containerView.context.getString(R.string.restaurant_card_next_order, deal.amount.toDouble())
        }

        containerView.findViewById<TextView>(R.id.offers).text = offerLabel
        containerView.findViewById<TextView>(R.id.offers).visibility = View.VISIBLE
    }

    /**
     * Precedence: the cheeky Tuesday text overrides all; otherwise, with both percentages positive
     * (10 and 15, say), the two offers are joined by a bullet; with only the first-time percentage
     * positive, that text alone is used; otherwise the regular offer is used, even when its
     * percentage is 0.
     */
    fun showOffers(
        offerPercentage: Double,
        offerQualifyingPrice: Double,
        offerFirstTimeCustomerPercentage: Double,
        cheekyTuesdayOffersEnabled: Boolean
    ) {
        val formattedOfferPrice = moneyFormatter.formatMoney(offerQualifyingPrice, true, true)
        // Both strings are always built and trimmed, even when the chosen branch uses neither.
        val offerString =
            containerView.context.getString(R.string.restaurant_card_offer, offerPercentage, formattedOfferPrice).trim()
        val firstTimeCustomerOfferString =
            containerView.context.getString(R.string.restaurant_card_ftc_offer, offerFirstTimeCustomerPercentage).trim()
        val cheekyTuesdayOfferString =
            containerView.context.getString(R.string.restaurant_card_cheeky_tuesday_offer)
        val offersLabel = containerView.findViewById<TextView>(R.id.offers)

        offersLabel.text = when {
            cheekyTuesdayOffersEnabled -> cheekyTuesdayOfferString
            offerPercentage > 0.0 &&
                offerFirstTimeCustomerPercentage > 0.0 ->
                "$offerString \u2022 $firstTimeCustomerOfferString"
            offerFirstTimeCustomerPercentage > 0.0 -> firstTimeCustomerOfferString
            else -> offerString
        }

        containerView.findViewById<TextView>(R.id.offers).visibility = View.VISIBLE
    }

    /**
     * Delivery time is checked before collection time; the defaults are "", not null, so a call
     * with no arguments uses the delivery template with an empty time, and the label is blank only
     * when both are explicitly null.
     */
    fun showPreorderDetails(preorderDeliveryFromTime: String? = "", preorderCollectionFromTime: String? = "") {
        val preorderDetails = when {
            preorderDeliveryFromTime != null -> containerView.context.getString(R.string.restaurant_card_preorder_details, preorderDeliveryFromTime)
            preorderCollectionFromTime != null -> containerView.context.getString(R.string.restaurant_card_collect_preorder, preorderCollectionFromTime)
            else -> ""
        }

        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).text = preorderDetails
        containerView.findViewById<TextView>(R.id.deliveryCollectionLabel).visibility = View.VISIBLE
    }

    fun showSponsoredLabel() {
        containerView.findViewById<TextView>(R.id.sponsored).visibility = View.VISIBLE
    }

    /**
     * A colour int of 0 is fully transparent, so with the defaults both the tag background and its
     * text are invisible.
     */
    fun showTags(tagTitle: String? = "", tagBackground: Int = 0, tagForeground: Int = 0) {
        containerView.findViewById<TextView>(R.id.tags).text = tagTitle
        containerView.findViewById<TextView>(R.id.tags).setBackgroundColor(tagBackground)
        containerView.findViewById<TextView>(R.id.tags).setTextColor(tagForeground)
        containerView.findViewById<TextView>(R.id.tags).visibility = View.VISIBLE
    }

    /**
     * Chooses the free-delivery wording only when the minimum delivery cost is exactly 0.0.
     */
    fun showVeganBurgerOfferForKfc(restaurant: DisplayRestaurant) {
        containerView.findViewById<TextView>(R.id.offers).visibility = View.VISIBLE
        containerView.findViewById<TextView>(R.id.offers).text = containerView.context.getString(
            if (restaurant.deliveryCostMin == 0.0)
                R.string.restaurant_card_kfc_vegan_burger_free_delivery_offer
            else
                R.string.restaurant_card_kfc_vegan_burger_offer
        )
    }

    /**
     * Takes text already formatted by the caller, bypassing every offer rule above.
     */
    fun showOffers(offerText: String) {
        containerView.findViewById<TextView>(R.id.offers).text = offerText
        containerView.findViewById<TextView>(R.id.offers).visibility = View.VISIBLE
    }

    /**
     * If the divider drawable cannot be loaded, the decoration keeps its default drawable.
     */
    private fun createDishDivider(): DividerItemDecoration {
        val dishSeparator = DividerItemDecoration(containerView.context, DividerItemDecoration.HORIZONTAL)
        val separator = ResourcesCompat.getDrawable(resources, R.drawable.item_dish_divider, null)
        if (separator != null) {
            dishSeparator.setDrawable(separator)
        }
        return dishSeparator
    }

    /**
     * initialPrefetchItemCount lets the outer list prefetch the first two dishes of this nested
     * horizontal list while scrolling.
     */
    private fun createCarouselLayoutManager(): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(containerView.context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.initialPrefetchItemCount = 2
        return layoutManager
    }

    /**
     * Shows or hides each triplet together, so a category label never appears without its dish.
     */
    private fun bindProductLabels(product: Option<Product>, categoryLabel: TextView, titleLabel: TextView, priceLabel: TextView) {
        when (product) {
            is Some -> {
                categoryLabel.visibility = View.VISIBLE
                titleLabel.visibility = View.VISIBLE
                priceLabel.visibility = View.VISIBLE

                titleLabel.text = product.t.fullName
                // The price is divided by 100.0 before formatting, so 1250 becomes 12.5.
                priceLabel.text = moneyFormatter.formatMoney(product.t.price / 100.0, true, false)
            }
            is None -> {
                categoryLabel.visibility = View.GONE
                titleLabel.visibility = View.GONE
                priceLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Checked in order: an unequal min and max first gives the "from" texts, for example min 1.0,
     * max 3.0 and minimum 10.0 give delivery_from with 1.0 and 10.0; then a positive fixed cost;
     * then free with a minimum. Anything unmatched, such as a negative value, falls to the free,
     * no-minimum text.
     */
    private fun formatDeliveryDetails(deliveryCostMin: Double, deliveryCostMax: Double, minimumDeliveryValue: Double): String {
        val formattedCostMin = moneyFormatter.formatMoney(deliveryCostMin, true, true)
        val formattedMinimumValue = moneyFormatter.formatMoney(minimumDeliveryValue, true, true)

        return when {
            deliveryCostMin != deliveryCostMax && minimumDeliveryValue > 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_from,
                    formattedCostMin, formattedMinimumValue)
            deliveryCostMin != deliveryCostMax && minimumDeliveryValue == 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_from_no_min_order, formattedCostMin)
            deliveryCostMin > 0.0 && minimumDeliveryValue > 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details, formattedCostMin, formattedMinimumValue)
            deliveryCostMin > 0.0 && minimumDeliveryValue == 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_no_min_order, formattedCostMin)
            deliveryCostMin == 0.0 && minimumDeliveryValue > 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_free, formattedMinimumValue)
            else ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_free_no_min_order)
        }
    }

    /**
     * For non-negative costs the four flags are mutually exclusive; min 0.0, max 2.5 and minimum
     * 15.0 set isFreeFrom and give the from-free text with 15.0, where formatDeliveryDetails would
     * instead show "from" a zero cost.
     */
    private fun formatPriceBandDeliveryDetails(deliveryCostMin: Double, deliveryCostMax: Double, minimumDeliveryValue: Double): String {
        val formattedCostMin = moneyFormatter.formatMoney(deliveryCostMin, true, true)
        val formattedMinimumValue = moneyFormatter.formatMoney(minimumDeliveryValue, true, true)

        // isFree is only tested together with a positive minimum; a free band with no minimum
        // reaches the else text.
        val isFree = deliveryCostMin == 0.0 && deliveryCostMax == deliveryCostMin
        val isFreeFrom = deliveryCostMin == 0.0 && deliveryCostMax != deliveryCostMin
        val isFrom = deliveryCostMin > 0.0 && deliveryCostMax != deliveryCostMin
        val isSame = deliveryCostMin > 0.0 && deliveryCostMax == deliveryCostMin

        return when {
            isFreeFrom && minimumDeliveryValue > 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_from_free, formattedMinimumValue)
            isFreeFrom && minimumDeliveryValue == 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_from_free_no_min_order)
            isFrom && minimumDeliveryValue > 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_from,
                    formattedCostMin, formattedMinimumValue)
            isFrom && minimumDeliveryValue == 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_from_no_min_order, formattedCostMin)
            isSame && minimumDeliveryValue > 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details, formattedCostMin, formattedMinimumValue)
            isSame && minimumDeliveryValue == 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_no_min_order, formattedCostMin)
            isFree && minimumDeliveryValue > 0.0 ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_free, formattedMinimumValue)
            else ->
                containerView.context.getString(R.string.restaurant_card_delivery_details_delivery_free_no_min_order)
        }
    }

    /**
     * Left empty because every method looks its views up by id on each call, so no view references
     * are cached.
     */
    override fun injectViews(itemView: View?) {
        // intentionally empty
    }
}
