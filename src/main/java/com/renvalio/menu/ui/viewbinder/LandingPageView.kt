/*
 * Declares the display operations that the landing page binders drive. These cover header details
 * (name, logo, images, cuisines, ratings), service and delivery fee info, placeholders and loading
 * states, notice cards, offers and tags. IntentDataViewBinder uses it for launch-specific setup.
 */
package com.renvalio.menu.ui.viewbinder

import androidx.annotation.ColorRes
import app.menu.model.ServiceType

interface LandingPageView {
    fun setRestaurantName(name: String)
    fun setLogo(url: String)
    fun usePlaceHolderLogo()
    fun usePlaceHolderHeaderImage()
    fun setCuisines(cuisines: String)
    fun showDescription(description: String)
    fun hideDescription()
    fun setServiceType(serviceType: String)
    fun showServiceInfo()
    fun hideServiceInfo()
    fun setServiceSwitch(toServiceType: ServiceType, serviceTypeSwitchText: String)
    fun setServiceSwitchAsText(serviceTypeSwitchText: String)
    fun setDeliveryFee(fee: String, feeLabel: String)
    /**
     * Overloads the labelled form for callers that show a fee without a label.
     */
    fun setDeliveryFee(fee: String)
    fun showDeliveryFeeInfoIcon()
    fun hideDeliveryFeeInfoIcon()
    fun setMinimumOrder(minOrder: String, minOrderLabel: String)
    fun hideOrderNowForLaterMessage()
    fun showOrderNowForLaterMessage(message: String)
    fun showRatingCount(ratingCount: Long)
    fun hideRatingCount()
    fun showRatingAverage(ratingAverage: Float)
    fun showServiceInfoLoading()
    fun hideServiceInfoLoading()
    fun setHeaderImage(restaurantId: Long, primaryCuisine: String)
    fun showDeepLinkProgress()
    fun hideDeepLinkProgress()
    fun requestShowingFavouritesOverlay()
    /**
     * The default arguments differ between the two methods. A bare showPlaceHolders() shows only
     * the recycler items, while a bare hidePlaceHolders() hides both the service and the cuisine
     * placeholders.
     */
    fun showPlaceHolders(
        recyclerItems: Boolean = true,
        serviceInfo: Boolean = false,
        cuisineInfo: Boolean = false
    )
    fun hidePlaceHolders(
        serviceInfo: Boolean = true,
        cuisineInfo: Boolean = true
    )
    fun setServiceInfoLayoutRules()
    /**
     * colorRes is a colour resource id, not a resolved colour value.
     */
    fun showNoticeCard(text: String, subtext: String, @ColorRes colorRes: Int)
    fun showBasketReorder()
    fun showNewBadge()
    fun hideNewBadge()
    fun showAllergensButton(phoneNumber: String, allergenUrl: String)
    fun showFirstTopLevelOffer(offer: String)
    fun showSecondTopLevelOffer(offer: String)
    fun showThirdTopLevelOffer(offer: String)
    fun hideTopLevelOffers()
    fun showRestaurantTag(text: String, backgroundColor: Int, textColor: Int)
    fun hideRestaurantTag()
}
