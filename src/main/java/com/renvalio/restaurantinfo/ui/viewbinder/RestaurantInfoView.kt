/*
 * Defines the display operations that InfoBinder drives, grouped by screen section, mainly as
 * show, hide and loading-state calls.
 */
package com.renvalio.restaurantinfo.ui.viewbinder

import com.google.android.gms.maps.model.LatLng
import com.renvalio.restaurantinfo.network.model.HygieneResult
import com.squareup.picasso.Callback

internal interface RestaurantInfoView {

    // Map

    fun showMapContent(latLong: LatLng, zoomLevel: Float)

    fun hideMapContent()

    fun showLocationLoadingState()

    // Address

    fun setAddressLine1(address: String)

    fun setAddressLine2(address: String)

    // About

    fun showAboutRestaurant(aboutText: String)

    fun hideAboutRestaurant()

    /**
     * InfoBinder calls this before showAboutRestaurant, passing 4 as the collapsed line limit.
     */
    fun applyCollapsedMaxLines(maxLines: Int)

    fun showAboutLoadingState()

    // Opening times

    fun showOpeningTimes(serviceTypes: List<String>)

    fun hideOpeningTimes()

    fun showOpeningTimesLoadingState()

    fun hideOpeningTimesLoadingState()

    // Alcohol

    fun showAlcoholLicence(alcoholLicenseId: String)

    fun hideAlcoholLicence()

    fun showAlcoholLicenceLoadingState()

    // Fsa
    fun hideFsaLastInspectionDate()

    fun showFsaLastInspectionDate(formattedInspectionDate: String)

    fun showFsaImageFromRating(text: String)

    /**
     * Implementations must call onSuccess or onError on the callback. InfoBinder answers success
     * with onFsaImageLoaded and answers error by showing the text rating through
     * showFsaImageFromRating.
     */
    fun showFsaImage(hygieneResult: HygieneResult, imageLoadingCallback: Callback)

    fun showFsaDefaultMoreInformation()

    fun showFsaMoreInformation(hygieneResult: HygieneResult)

    fun showFsaNoDataRestaurant()

    fun onFsaImageLoaded()

    fun logFsaNonLoaded()

    fun onFsaDataLoaded()
}
