/*
 * Binds a menu header's ratings, override tag text and service fee text from DisplayDetails.
 * Dine-in service gets no ratings and no override tag. The service fee is chosen in this order: a
 * dynamic fee when both the feature flag and the data enable it, then static delivery text behind
 * a second flag, and otherwise it is hidden. Money values come from the price formatter, and the
 * texts are sent as text resources with literal arguments.
 */
package app.menu.display

import app.basket.display.DisplayDetails
import app.format.PriceFormatter
import app.menu.features.MenuDynamicServiceFeeFlag
import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplayDynamicServiceFee
import com.renvalio.menu.model.ServiceFeeType
import menuresources.StringResources
import textresource.TextArgument
import textresource.TextResource
import flags.FeatureFlag
import flagmanager.FeatureFlagManager

class MenuOverrideBinder(
    private val ratingsDataHeaderBinder: RatingsHeaderBinder,
    private val moneyFormatter: PriceFormatter,
    private val featureFlagManager: FeatureFlagManager,
    private val dynamicServiceFeeFeature: MenuDynamicServiceFeeFlag
) {

    fun bind(
        override: DisplayDetails,
        hideServiceFee: Boolean,
        reviewsClickListener: () -> Unit,
        view: MenuOverrideView
    ) {
        // Dine-in shows the no-ratings state; every other service type shows the average and
        // count, with the reviews click listener.
        if (isDineIn(override)) {
            ratingsDataHeaderBinder.bindNoRatings(view)
        } else if (!isDineIn(override)) {
            ratingsDataHeaderBinder.bind(
                override.ratingAverage,
                override.ratingCount,
                reviewsClickListener,
                view
            )
        }

        // A header with no display tag, or any dine-in header, hides the override text.
        if (isDefaultHeader(override)) {
            view.hideOverrideText()
        } else if (!isDefaultHeader(override)) {
            val tag = override.displayTag
            // The !! holds because reaching this branch means isDefaultHeader was false, which
            // requires displayTag to be non-null.
            view.showOverrideText(tag!!.displayName)
        }

        // When hideServiceFee is true, no service fee call is made at all, so whatever the view
        // showed before is left as it was.
        if (!hideServiceFee) {
            bindServiceFee(override, view)
        }
    }

    private fun isDefaultHeader(menuOverrideData: DisplayDetails): Boolean {
        return menuOverrideData.displayTag == null || isDineIn(menuOverrideData)
    }

    private fun isDineIn(menuOverrideData: DisplayDetails): Boolean {
        return menuOverrideData.serviceInfo.serviceType === ServiceType.DINE_IN
    }

    private fun bindServiceFee(displayDetails: DisplayDetails, view: MenuOverrideView) {
        // The dynamic fee wins over static text. If it is enabled but the service is neither
        // delivery nor collection, bindDynamicServiceFee leaves the fee text untouched rather than
        // hiding it.
        if (isDynamicFeeEnabled(displayDetails.dynamicServiceFee)) {
            bindDynamicServiceFee(displayDetails, view)
        } else if (isDeliveryWithStaticText(displayDetails.serviceInfo.serviceType)) {
            view.showServiceFeeText(
                TextResource.fromResource(StringResources.static_text_variable_delivery_fee)
            )
        } else {
            view.hideServiceFeeText()
        }
    }

    private fun isDynamicFeeEnabled(dynamicServiceFee: DisplayDynamicServiceFee): Boolean {
        // Both the feature flag and the per-menu isEnabled value must be true.
        return dynamicServiceFeeFeature.isEnabled() && dynamicServiceFee.isEnabled
    }

    private fun isDeliveryWithStaticText(serviceType: ServiceType): Boolean {
        // Static text applies only to delivery, and only when the static-text feature flag is on.
        return (serviceType === ServiceType.DELIVERY) &&
            featureFlagManager.isEnabled(FeatureFlag.MENU_STATIC_TEXT_VARIABLE_SERVICE_FEE)
    }

    private fun bindDynamicServiceFee(
        displayDetails: DisplayDetails,
        view: MenuOverrideView
    ) {
        val serviceType = displayDetails.serviceInfo.serviceType
        // Only delivery and collection have a fee in the dynamic data; any other service type
        // makes no view call.
        when (serviceType) {
            ServiceType.DELIVERY -> bindServiceFeeType(
                displayDetails.dynamicServiceFee.deliveryServiceFee,
                view
            )

            ServiceType.COLLECTION -> bindServiceFeeType(
                displayDetails.dynamicServiceFee.collectionServiceFee,
                view
            )

            else -> Unit
        }
    }

    private fun bindServiceFeeType(
        type: ServiceFeeType,
        view: MenuOverrideView
    ) {
        when (type) {
            is ServiceFeeType.Fixed -> {
                // The amount is formatted with the currency symbol and special characters and
                // passed as a literal argument to the fixed-fee string.
                val fixedDeliveryFeeText = moneyFormatter.formatValue(type.amount, shouldFormatWithCurrencySymbol = true, shouldFormatSpecialChars = true)
                view.showServiceFeeText(
                    TextResource.fromResource(StringResources.dynamic_fixed_service_fee, TextArgument.Literal(fixedDeliveryFeeText))
                )
            }

            is ServiceFeeType.Percentage -> {
                val minPrice = moneyFormatter.formatValue(type.minAmount, shouldFormatWithCurrencySymbol = true, shouldFormatSpecialChars = true)
                val maxPrice = moneyFormatter.formatValue(type.maxAmount, shouldFormatWithCurrencySymbol = true, shouldFormatSpecialChars = true)
                // Trailing zeros are stripped from the percent's string form, so "5.0" becomes "5"
                // and "2.50" becomes "2.5".
                val percentage = stripTrailingZeros(type.percent.toString())
                view.showServiceFeeText(
                    TextResource.fromResource(
                        StringResources.dynamic_variable_service_fee,
                        TextArgument.Literal(percentage),
                        TextArgument.Literal(minPrice),
                        TextArgument.Literal(maxPrice)
                    )
                )
            }

            is ServiceFeeType.None -> {
                // A None fee hides the text even though the dynamic fee is enabled.
                view.hideServiceFeeText()
            }
        }
    }
}
