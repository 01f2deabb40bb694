/*
 * Builds analytics TrackingEvent values for the menu, item selector, basket, search, cross-sell
 * and service-type screens, each through TrackingEvent.builder() with a type string and key/value
 * data. Private helpers fix the keys shared by an event family, and the public getter properties
 * and functions supply only the varying label, screen or ids. Cart-interaction events go through
 * one builder that reads totals, minimum-order status and prices from a nullable Basket, so a
 * missing basket yields zeros and false rather than failing. The origin of an add is mapped to an
 * action name, promotion tag and conversation id, and search origins get keyword and result-count
 * keys appended before build. Nothing is stored between calls; each call or property read
 * assembles a new builder chain.
 */
package com.renvalio.menu.analytics

import com.renvalio.analytics.EventValue
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.menu.analytics.BasketActionOriginTracking.Search
import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.model.DisplayAnalyticsViewMenuEventData
import com.renvalio.menu.model.DisplayCategoryProductCategoryItem
import com.renvalio.menu.model.DisplayItemSelectorVariation
import com.renvalio.menu.model.DisplaySearchItems
import com.renvalio.menu.network.model.CrossSellVariationType

/**
 * SimpleV2 events in this file carry a screen entry that Simple ones lack; this family is always
 * on /basket, and trackingParam becomes the label, such as "start", "submit_over_18" or "cancel"
 * from the age-verification properties below.
 */
private fun ageVerificationEvent(trackingParam: String): TrackingEvent {
  return TrackingEvent.builder()
      .setType("SimpleV2")
      .addData("screen", "/basket")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_alcohol_age_verification")
      .addData("eventLabel", trackingParam)
      .build()
}

/**
 * Simple type, so no screen key is sent; the dialog properties further down pass labels such as
 * "view_openingLater" or "click_collectionOnly_preOrder".
 */
private fun advisoryModalEvent(label: String): TrackingEvent {
  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_menu_advisory_modal")
      .addData("eventLabel", label)
      .build()
}

/**
 * Same shape as the age-verification helper, on /basket with a fixed action; the three reminder
 * properties below choose between view, continue and back labels.
 */
private fun mcDonaldsReminderEvent(label: String): TrackingEvent {
   return TrackingEvent.builder()
      .setType("SimpleV2")
      .addData("screen", "/basket")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "dialog_mcdonalds_schools_warning")
      .addData("eventLabel", label)
      .build()
}

fun getAllergensDialogEvent(
  withPhone: Boolean,
  withUrl: Boolean,
  label: String
): TrackingEvent {
  // The action string comes from EventValue.Allergens.formatAction; this variant passes false as
  // the first argument, where the reminder variant passes true.
  val eventAction = EventValue.Allergens
    .formatAction(
      false,
      withPhone,
      withUrl
    )
  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", eventAction)
      .addData("eventLabel", label)
      .build()
}

/**
 * Differs from getAllergensDialogEvent only in the first formatAction argument and in always
 * passing false for the URL flag.
 */
fun getAllergensReminderDialogEvent(
  withPhone: Boolean,
  label: String
): TrackingEvent {
  val eventAction = EventValue.Allergens
    .formatAction(
      true,
      withPhone,
      false
    )

  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", eventAction)
      .addData("eventLabel", label)
      .build()
}

/**
 * The when has no else branch, so it relies on BasketActionOriginTracking being sealed; adding a
 * subtype stops this from compiling until it gets an action name here.
 */
private fun originActionName(tracking: BasketActionOriginTracking): String =
  when (tracking) {
    is BasketActionOriginTracking.UndoingSwipe -> "quick_undo"
    is BasketActionOriginTracking.CrossSell -> "add_xsell"
    is BasketActionOriginTracking.AddShowcasePopular -> "add_showcase"
    is BasketActionOriginTracking.Search -> "add_menu_search"
    is BasketActionOriginTracking.Other -> "add"
  }

/**
 * Only showcase-popular adds get a tag; it is sent as menuItem_category through the className
 * parameter, and every other origin sends an empty string.
 */
private fun originPromotionTag(tracking: BasketActionOriginTracking): String =
  if (tracking is BasketActionOriginTracking.AddShowcasePopular) "showcasePopular" else ""

/**
 * The is check smart-casts tracking so its conversationId can be read; non-cross-sell origins send
 * an empty id.
 */
private fun originConversationId(tracking: BasketActionOriginTracking): String =
  if (tracking is BasketActionOriginTracking.CrossSell) tracking.conversationId else ""

/**
 * The screen reflects where the search was opened or is shown, while action becomes the label,
 * e.g. ("/menu", "start") for a search started from the landing page.
 */
private fun searchEvent(
    screenName: String,
    action: String,
): TrackingEvent {
  return TrackingEvent.builder()
      .setType("SimpleV2")
      .addData("screen", screenName)
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_menu_search")
      .addData("eventLabel", action)
      .build()
}

/**
 * This function and the complexItem ones below share type Simple and action form_menu_item_modal
 * and differ only in eventLabel.
 */
fun cancelItemSelector(): TrackingEvent {
  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_menu_item_modal")
      .addData("eventLabel", "click_cancel")
      .build()
}

fun complexItemAddedToBasket(): TrackingEvent {
  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_menu_item_modal")
      .addData("eventLabel", "click_add_to_basket")
      .build()
}

fun complexItemErrorMaxQuantityReached(): TrackingEvent {
  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_menu_item_modal")
      .addData("eventLabel", "error_must_remove_option_first")
      .build()
}

fun complexItemErrorNotAllOptionsAdded(): TrackingEvent {
  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_menu_item_modal")
      .addData("eventLabel", "error_must_add_option")
      .build()
}

fun complexItemOkNoChange(): TrackingEvent {
  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_menu_item_modal")
      .addData("eventLabel", "click_ok_nochange")
      .build()
}

fun complexItemUpdated(): TrackingEvent {
  return TrackingEvent.builder()
      .setType("Simple")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_menu_item_modal")
      .addData("eventLabel", "click_update_item")
      .build()
}

/**
 * Returns the unbuilt builder with only type and screen set, so each caller must call build()
 * itself.
 */
private fun screenEventBuilder(screenName: String): TrackingEvent.Builder {
  return TrackingEvent.builder()
      .setType("Screen")
      .addData("screen", screenName)
}

/**
 * Each of these is a getter, so the builder chain runs again on every read instead of holding one
 * stored event.
 */
val alcoholLicenseScreenEvent: TrackingEvent get() = screenEventBuilder("/menu/alcoholLicense").build()
val basketScreenEvent: TrackingEvent get() = screenEventBuilder("/basket").build()
val categoryScreenEvent: TrackingEvent get() = screenEventBuilder("/menu/category").build()
val itemSelectorScreenEvent: TrackingEvent get() = screenEventBuilder("/menu/item_modal").build()
val landingPageScreenEvent: TrackingEvent get() = screenEventBuilder("/menu").build()
val searchScreenEvent: TrackingEvent get() = screenEventBuilder("/menu/search").build()

/**
 * Unlike the success, remove and update events, which look the price up in the basket, this
 * attempt event sends productPrice as passed in, and it is the only cart event here that forwards
 * hasDishImage.
 */
fun getCartInteractionAddAttemptEvent(
    trackingBasket: Basket?,
    productId: String,
    productName: String,
    productPrice: Double,
    quantity: Int,
    isComplex: Boolean,
    isDeal: Boolean,
    hasDishImage: Boolean,
    origin: BasketActionOriginTracking
): TrackingEvent {
  val builder = cartInteractionBuilder(
    basket = trackingBasket,
    productId = productId,
    productName = productName,
    productPrice = productPrice,
    quantity = quantity,
    basketAction = originActionName(origin),
    basketResponse = "attempt",
    className = originPromotionTag(origin),
    isComplex = isComplex,
    isDeal = isDeal,
    hasDishImage = hasDishImage,
    conversationId = originConversationId(origin),
  )
  // The import of Search lets this is check smart-cast origin, so addSearchData can read its
  // keyword and count; any other origin is built unchanged.
  return (if (origin is Search) addSearchData(builder, origin) else builder).build()
}

/**
 * The price comes from productPriceInBasket, so it is 0.0 when trackingBasket is null or lacks
 * productId; an UndoingSwipe origin turns basketAction into "quick_undo".
 */
fun getCartInteractionAddOrQuickUndoSuccessEvent(
    trackingBasket: Basket?,
    productId: String,
    productName: String,
    quantity: Int,
    isComplex: Boolean,
    isDeal: Boolean,
    origin: BasketActionOriginTracking
): TrackingEvent {
  val builder = cartInteractionBuilder(
    basket = trackingBasket,
    productId = productId,
    productName = productName,
    productPrice = productPriceInBasket(productId, isDeal, trackingBasket),
    quantity = quantity,
    basketAction = originActionName(origin),
    basketResponse = "success",
    className = originPromotionTag(origin),
    isComplex = isComplex,
    isDeal = isDeal,
    conversationId = originConversationId(origin),
  )
  return (if (origin is Search) addSearchData(builder, origin) else builder).build()
}

/**
 * The first selected variation in list order wins, e.g. [A unselected, B selected with basePrice
 * 4.5] gives ("B", 4.5); with none selected the given productId and price come back unchanged.
 */
fun getCartInteractionAttemptProductIdAndPrice(
    productId: String,
    price: Double,
    variations: List<DisplayItemSelectorVariation>,
): Pair<String, Double> =
  variations
      .filter { it.isSelected }
      .map { Pair(it.id, it.basePrice) }
      .firstOrNull() ?: Pair(productId, price)

/**
 * Quantity is fixed at 0 and showSubTotal is true, so basketTotal carries the subtotal rather than
 * the total; with no origin, the category and conversation id fall back to empty strings.
 */
fun getCartInteractionRemoveSuccessEvent(
    trackingBasket: Basket?,
    productId: String,
    productName: String,
    isSwipe: Boolean,
    isComplex: Boolean,
    isDeal: Boolean,
): TrackingEvent {
  return cartInteractionBuilder(
    basket = trackingBasket,
    productId = productId,
    productName = productName,
    productPrice = productPriceInBasket(productId, isDeal, trackingBasket),
    quantity = 0,
    basketAction = if (isSwipe) "quick_remove" else "remove",
    basketResponse = "success",
    isComplex = isComplex,
    isDeal = isDeal,
    showSubTotal = true
  ).build()
}

/**
 * Identical to the update success event apart from basketResponse being "attempt".
 */
fun getCartInteractionUpdateAttemptEvent(
    trackingBasket: Basket?,
    productId: String,
    productName: String,
    quantity: Int,
    isComplex: Boolean,
    isDeal: Boolean
): TrackingEvent {
  return cartInteractionBuilder(
    basket = trackingBasket,
    productId = productId,
    productName = productName,
    productPrice = productPriceInBasket(productId, isDeal, trackingBasket),
    quantity = quantity,
    basketAction = "update",
    basketResponse = "attempt",
    isComplex = isComplex,
    isDeal = isDeal
  ).build()
}

fun getCartInteractionUpdateSuccessEvent(
    trackingBasket: Basket?,
    productId: String,
    productName: String,
    quantity: Int,
    isComplex: Boolean,
    isDeal: Boolean
): TrackingEvent {
  return cartInteractionBuilder(
      basket = trackingBasket,
      productId = productId,
      productName = productName,
      productPrice = productPriceInBasket(productId, isDeal, trackingBasket),
      quantity = quantity,
      basketAction = "update",
      basketResponse = "success",
      isComplex = isComplex,
      isDeal = isDeal
  ).build()
}

/**
 * Returns a builder rather than an event so the add events can append search keys before calling
 * build().
 */
private fun cartInteractionBuilder(
  basket: Basket?,
  productId: String,
  productName: String,
  productPrice: Double,
  quantity: Int,
  basketAction: String,
  basketResponse: String,
  className: String = "",
  isComplex: Boolean,
  isDeal: Boolean,
  showSubTotal: Boolean = false,
  hasDishImage: Boolean = false,
  conversationId: String = "",
): TrackingEvent.Builder {
  return TrackingEvent.builder()
      .setType("CartInteraction")
      .addData("basketAction", basketAction)
      .addData("basketResponse", basketResponse)
      .addData("basketTotal", basketTotalAmount(basket, showSubTotal))
      .addData("basketMovReached", isMinimumOrderReached(basket))
      .addData("menuItem_quantity", quantity)
      .addData("menuItem_id", productId)
      .addData("menuItem_name", productName)
      .addData("menuItem_type",
        when {
          isDeal -> "deal"
          isComplex -> "complex"
          else -> "simple"
        })
      .addData("menuItem_category", className)
      .addData("menuItem_price", productPrice)
      .addData("menuItem_hasDishImage", hasDishImage)
      .addData("conversationId", conversationId)
}

/**
 * Safe calls make a null basket, summary or totals object fall back to 0.0; useSubTotal is true
 * only for the remove event.
 */
private fun basketTotalAmount(basket: Basket?, useSubTotal: Boolean) =
  if (useSubTotal) basket?.basketSummary?.basketTotals?.subTotal ?: 0.0
  else basket?.basketSummary?.basketTotals?.total ?: 0.0

// An empty basket never counts as having reached the minimum order value
private fun isMinimumOrderReached(basket: Basket?): Boolean {
   // Past the empty check, a missing prompts or spendMore counts as 0.0 to spend and so as
   // reached; toSpend 2.5 gives false, 0.0 gives true.
   return if (basket == null ||
       (basket.basketSummary.products.isEmpty() && basket.basketSummary.deals.isEmpty())) false
   else (basket.basketSummary.prompts?.spendMore?.toSpend ?: 0.0) == 0.0
}

/**
 * Deals are searched in deals and other items in products, taking the first entry whose productId
 * matches; a null basket or summary, no match, or a null totalPrice each give 0.0.
 */
private fun productPriceInBasket(productId: String, isDeal: Boolean, basket: Basket?): Double =
   basket?.basketSummary?.let { basketSummary ->
      when {
         isDeal -> basketSummary
            .deals.find { it.productId == productId }
            ?.totalPrice ?: 0.0
         else -> basketSummary
            .products.find { it.productId == productId }
            ?.totalPrice ?: 0.0
      }
   } ?: 0.0

/**
 * No eventLabel is set for this click.
 */
val addMoreItemsEvent: TrackingEvent get() = TrackingEvent.builder()
   .setType("Simple")
   .addData("eventCategory", "engagement")
   .addData("eventAction", "click_add_more")
   .build()

/**
 * The "closed" dialog shares advisoryModalEvent with the opening-later, delivery-later and
 * collection-only dialogs below; its click counterpart is the temp-offline property.
 */
val offlineDialogViewEvent get() = advisoryModalEvent("view_closed")
/**
 * These four basket advisory events set only action and label, with no eventCategory, and differ
 * only in the label.
 */
val mealItemRequiredEvent: TrackingEvent get() =
      TrackingEvent.builder()
         .setType("Simple")
         .addData("eventAction", "form_basket_advisory")
         .addData("eventLabel", "view_requires_meal_item")
         .build()
val minimumOrderValueNotReachedEvent: TrackingEvent get() =
      TrackingEvent.builder()
         .setType("Simple")
         .addData("eventAction", "form_basket_advisory")
         .addData("eventLabel", "view_mov_not_reached")
         .build()
val offerValueNotReachedEvent: TrackingEvent get() =
      TrackingEvent.builder()
         .setType("Simple")
         .addData("eventAction", "form_basket_advisory")
         .addData("eventLabel", "view_offer_value_not_reached")
         .build()
val offerValueReachedEvent: TrackingEvent get() =
      TrackingEvent.builder()
         .setType("Simple")
         .addData("eventAction", "form_basket_advisory")
         .addData("eventLabel", "view_offer_value_reached")
         .build()
/**
 * Labels follow a view_ or click_ prefix plus dialog name and, for clicks, the chosen option.
 */
val openLaterDialogViewEvent get() = advisoryModalEvent("view_openingLater")
val openLaterDialogPreOrderClickEvent
   get() = advisoryModalEvent("click_openingLater_preOrder")
val openLaterDialogMoreRestaurantsClickEvent
   get() = advisoryModalEvent("click_openingLater_moreRestaurants")
val deliveryLaterDialogViewEvent get() = advisoryModalEvent("view_deliveryLater")
val deliveryLaterDialogPreOrderClickEvent
   get() = advisoryModalEvent("click_deliveryLater_preOrder")
val deliveryLaterDialogCollectionNowClickEvent
   get() = advisoryModalEvent("click_deliveryLater_collectionNow")
val collectionOnlyDialogViewEvent
   get() = advisoryModalEvent("view_collectionOnly")
val collectionOnlyDialogPreOrderClickEvent
   get() = advisoryModalEvent("click_collectionOnly_preOrder")
val collectionOnlyDialogMoreRestaurantsClickEvent
   get() = advisoryModalEvent("click_collectionOnly_moreRestaurants")
val tempOfflineDialogMoreRestaurantsClickEvent
   get() = advisoryModalEvent("click_closed_moreRestaurants")
/**
 * Uses action form_basket_advisory_modal, not the form_basket_advisory used by the advisory views
 * above.
 */
val serviceSwitchItemsRemovedEvent: TrackingEvent
   get() =
      TrackingEvent.builder()
         .setType("Simple")
         .addData("eventAction", "form_basket_advisory_modal")
         .addData("eventLabel", "items_service_type_not_available")
         .build()
/**
 * A function rather than a getter property, but it likewise builds a new event on each call.
 */
fun goToCheckoutEvent(): TrackingEvent =
      TrackingEvent.builder()
         .setType("Simple")
         .addData("eventCategory", "engagement")
         .addData("eventAction", "click_go_to_checkout")
         .build()
/**
 * SimpleV2 with screen /menu, since the banner is shown on the menu rather than the basket.
 */
val restaurantBusyBannerViewEvent
   get() =
      TrackingEvent.builder()
         .setType("SimpleV2")
         .addData("screen", "/menu")
         .addData("eventCategory", "engagement")
         .addData("eventAction", "banner_restaurant_busy")
         .addData("eventLabel", "view_banner")
         .build()

val ageVerificationPromptDisplayedEvent: TrackingEvent get() = ageVerificationEvent("start")
val ageVerificationContinueButtonClickedEvent: TrackingEvent get() = ageVerificationEvent("submit_over_18")
val ageVerificationBackToOrderButtonClickedEvent: TrackingEvent get() = ageVerificationEvent("cancel")

val mcDonaldsReminderDisplayedEvent: TrackingEvent get() = mcDonaldsReminderEvent("view_dialog")
val mcDonaldsReminderProceedToCheckoutButtonClickedEvent: TrackingEvent get() = mcDonaldsReminderEvent("click_continue")
val mcDonaldsReminderGoBackButtonClickedEvent: TrackingEvent get() = mcDonaldsReminderEvent("click_back_to_menu")

/**
 * Maps display data to keys one for one; restaurant_name takes the SEO name, and serviceTypes is
 * joined with commas and no spaces, e.g. ["delivery", "collection"] becomes "delivery,collection".
 */
fun getViewMenuEvent(
  data: DisplayAnalyticsViewMenuEventData
): TrackingEvent {
  return TrackingEvent.builder()
      .setType("ViewMenu")
      .addData("restaurant_id", data.restaurantId)
      .addData("restaurant_name", data.restaurantSeoName)
      .addData("restaurant_deliveryOptions", data.serviceTypes.joinToString(","))
      .addData("menu_type", data.serviceType)
      .addData("restaurant_status", data.openStatus)
      .addData("restaurant_minAmount", data.minimumOrderValue)
      .addData("restaurant_deliveryCostAbove", data.deliveryAboveThreshold)
      .addData("restaurant_deliveryCostBelow", data.deliveryBelowThreshold)
      .addData("restaurant_promotion", data.restaurantOffer)
      .addData("menu_id", data.menuId)
      .addData("menu_counts_category", data.numberOfCategories)
      .addData("menu_counts_simple", data.numberOfSimpleItems)
      .addData("menu_counts_total", data.numberOfItemsTotal)
      .build()
}

fun getServiceTypeLandingScreenSwitchEvent(destinationIsCollection: Boolean): TrackingEvent {
  // A when over a Boolean with both true and false branches is exhaustive, so no else is needed.
  val event = when (destinationIsCollection) {
    true -> "click_collection_status_banner"
    false -> "click_delivery_status_banner"
  }

  return TrackingEvent.builder()
      .setType("SimpleV2")
      .addData("screen", "/menu")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "form_delivery_type")
      .addData("eventLabel", event)
      .build()
}

/**
 * Same as the landing-screen switch event but on /basket with basket-specific labels.
 */
fun getServiceTypeBasketScreenSwitchEvent(destinationIsCollection: Boolean): TrackingEvent {
  val event = when (destinationIsCollection) {
    true -> "click_collection_basket"
    false -> "click_delivery_basket"
  }

  return TrackingEvent.builder()
    .setType("SimpleV2")
    .addData("screen", "/basket")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_delivery_type")
    .addData("eventLabel", event)
    .build()
}


/**
 * Complex events carry the item id and modifier id as extra keys next to the label; removal uses
 * the same keys with a different label.
 */
fun itemExtraAdded(itemId: String, modifierId: String): TrackingEvent =
  TrackingEvent.builder()
    .setType("Complex")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", "click_add_extra")
    .addData("menuItem_id", itemId)
    .addData("menuItem_extraId", modifierId)
    .build()

fun itemExtraRemoved(itemId: String, modifierId: String): TrackingEvent =
  TrackingEvent.builder()
    .setType("Complex")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", "click_remove_extra")
    .addData("menuItem_id", itemId)
    .addData("menuItem_extraId", modifierId)
    .build()

/**
 * The deal group number is spliced into the label, e.g. "2" gives "click_2_add_extra"; the removal
 * and in-deal preference and variation variants follow the same pattern.
 */
fun itemExtraInDealAdded(itemId: String, modifierId: String, dealGroupNumber: String): TrackingEvent =
  TrackingEvent.builder()
    .setType("Complex")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", String.format("click_%s_add_extra", dealGroupNumber))
    .addData("menuItem_id", itemId)
    .addData("menuItem_extraId", modifierId)
    .build()

fun itemExtraInDealRemoved(itemId: String, modifierId: String, dealGroupNumber: String): TrackingEvent =
  TrackingEvent.builder()
    .setType("Complex")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", String.format("click_%s_remove_extra", dealGroupNumber))
    .addData("menuItem_id", itemId)
    .addData("menuItem_extraId", modifierId)
    .build()

/**
 * Preferences send the modifier under menuItem_preferenceId instead of menuItem_extraId.
 */
fun preferenceSelected(itemId: String, modifierId: String): TrackingEvent =
  TrackingEvent.builder()
    .setType("Complex")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", "click_preference")
    .addData("menuItem_id", itemId)
    .addData("menuItem_preferenceId", modifierId)
    .build()

fun preferenceInDealSelected(itemId: String, modifierId: String, dealGroupNumber: String): TrackingEvent =
  TrackingEvent.builder()
    .setType("Complex")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", String.format("click_%s_preference", dealGroupNumber))
    .addData("menuItem_id", itemId)
    .addData("menuItem_preferenceId", modifierId)
    .build()

fun openItemSelector(): TrackingEvent =
  TrackingEvent.builder()
    .setType("Simple")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", "open")
    .build()

/**
 * Variations send their id under menuItem_variationId.
 */
fun variationSelected(itemId: String, variationId: String): TrackingEvent =
  TrackingEvent.builder()
    .setType("Complex")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", "click_variation")
    .addData("menuItem_id", itemId)
    .addData("menuItem_variationId", variationId)
    .build()

fun variationInDealSelected(itemId: String, variationId: String, dealGroupNumber: String): TrackingEvent =
  TrackingEvent.builder()
    .setType("Complex")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "form_menu_item_modal")
    .addData("eventLabel", String.format("click_%s_variation", dealGroupNumber))
    .addData("menuItem_id", itemId)
    .addData("menuItem_variationId", variationId)
    .build()

/**
 * Start events record the screen the search was opened from, while cancel and no-results are
 * always reported on /menu/search.
 */
val searchMenuFromLandingPageEvent: TrackingEvent get() = searchEvent("/menu", "start")
val searchMenuFromCategoryPageEvent: TrackingEvent get() = searchEvent("/menu/category", "start")
val searchMenuCancelledEvent: TrackingEvent get() = searchEvent("/menu/search", "cancel")
val searchMenuNoResultsEvent: TrackingEvent get() = searchEvent("/menu/search", "error_no_results")

/**
 * A null display state means the add did not come from search; progress and no-query states count
 * 0 results, and result lists count only items that are not DisplayCategoryProductCategoryItem,
 * e.g. 5 items of which 2 are that type gives 3.
 */
fun getSearchTracking(
  displaySearchItems: DisplaySearchItems?,
  searchText: String?
): BasketActionOriginTracking = if (displaySearchItems == null) {
  BasketActionOriginTracking.Other
} else {
  // The when has no else, so it relies on DisplaySearchItems being sealed and must cover any new
  // subtype.
  val resultsCount = when (displaySearchItems) {
    is DisplaySearchItems.SearchProgress,
    is DisplaySearchItems.NoSearchQuery -> 0
    is DisplaySearchItems.SearchResults -> displaySearchItems.displayItems.items.count { item ->
        item !is DisplayCategoryProductCategoryItem
      }
  }
  // A null searchText becomes an empty keyword rather than null.
  BasketActionOriginTracking.Search(searchText.orEmpty(), resultsCount)
}

/**
 * Appends keys to an existing builder, so it must run before build() in the add events.
 */
private fun addSearchData(builder: TrackingEvent.Builder, originTracking: Search): TrackingEvent.Builder =
  builder
    .addData("menuSearch_keyword", originTracking.searchText)
    .addData("menuSearch_results", originTracking.searchResultsCount)


/**
 * Variation-type cross-sell items report their own productId; every other type reports
 * parentItemId.
 */
fun getCrossSellContentId(item: DomainCrossSellItem): String =
  if (item.variationType == CrossSellVariationType.VARIATION) item.productId else item.parentItemId

/**
 * Shared by the failure and impression events, always on /basket with action
 * basket_impression_xsell; only the label and conversation id vary.
 */
private fun crossSellEvent(responseLabel: String, conversationId: String?): TrackingEvent {
  return TrackingEvent.builder()
    .setType("Complex")
    .addData("screen", "/basket")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "basket_impression_xsell")
    .addData("eventLabel", responseLabel)
    .addData("conversationId", conversationId)
    .build()
}

/**
 * An API failure has no conversation, so null is passed for the conversation id.
 */
fun trackCrossSellApiFailure() = crossSellEvent("error_api_failure", null)

fun trackCrossSellImpression(productIds: List<String>, conversationId: String?): TrackingEvent {
  // An empty list becomes "error_no_results"; otherwise ids are joined with the default ", "
  // separator, e.g. ["a", "b"] gives "a, b".
  val label = if (productIds.isEmpty()) "error_no_results" else productIds.joinToString { it }
  return crossSellEvent(label, conversationId)
}

/**
 * SimpleV2 on /menu for viewing the delivery fee explainer modal.
 */
val deliveryFeeInfoEvent: TrackingEvent
  get() = TrackingEvent.builder()
    .setType("SimpleV2")
    .addData("screen", "/menu")
    .addData("eventCategory", "engagement")
    .addData("eventAction", "modal_delivery_fee_explainer")
    .addData("eventLabel", "view_modal")
    .build()

/**
 * Carousel type; conversationId is the only value that varies, and the component and content
 * fields are always sent as empty strings.
 */
fun trackBrandedCrossSellLoad(conversationId: String?): TrackingEvent =
  TrackingEvent.builder()
    .setType("Carousel")
    .addData("listType", "menuitems")
    .addData("actionType", "load")
    .addData("componentId", "")
    .addData("componentTrackingId", "")
    .addData("conversationId", conversationId)
    .addData("content_position", "")
    .addData("content_id", "")
    .build()
