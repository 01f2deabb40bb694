/*
 * Turns `DisplayServiceInfo` and `DisplayDeliveryInfo` into text and state on a `LandingPageView`.
 * It fills the service-type headline, a switch or text for the other service, the delivery-fee and
 * minimum-order lines, a preorder message, a delivery-fee info icon, and busy or offline notice
 * cards. `bind(DisplayServiceInfo)` goes through `bindServiceTypeState`, which resets part of the
 * view and then branches on the service type. It fills the fee lines from the flat charge fields
 * only when dynamic delivery fees are off. `bind(DisplayDeliveryInfo)` fills the same fee and
 * minimum-order lines from fee data and sets the info icon. The binder keeps no state of its own,
 * so whichever bind writes the fee lines last decides what they show.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.res.Resources

import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature
import com.renvalio.experiment.fullstack.MenuBusyBannerTextFeature
import com.renvalio.menu.R
import app.menu.model.ServiceType
import com.renvalio.menu.featureflags.MenuDeliveryFeesInfoFeature
import com.renvalio.menu.model.DisplayDeliveryFees
import com.renvalio.menu.model.DisplayDeliveryInfo
import com.renvalio.menu.model.DisplaySchedule
import com.renvalio.menu.model.DisplayServiceInfo
import com.renvalio.utilities.formatting.MoneyFormatter

import java.util.Locale

import org.threeten.bp.format.TextStyle

/**
 * The three feature objects are read each time a bind method runs, not cached here, so the branch
 * taken follows their values at call time.
 */
class ServiceInfoViewBinder(
    private val landingPageView: LandingPageView,
    private val resources: Resources,
    private val moneyFormatter: MoneyFormatter,
    private val dynamicDeliveryFeesFeature: DynamicDeliveryFeesFeature,
    private val menuBusyBannerTextFeature: MenuBusyBannerTextFeature,
    private val menuDeliveryFeesInfoFeature: MenuDeliveryFeesInfoFeature
) {

    /**
     * Builds "label from time" when the schedule is on the same day. Otherwise it puts the short
     * weekday name of `fromDay`, in the device default locale, after the label, giving "label
     * weekday from time".
     */
    private fun formatScheduledService(label: String, schedule: DisplaySchedule): String {
        return if (schedule.isSameDay) {
            "$label ${resources.getString(R.string.from)} ${schedule.fromTime}"
        } else {
            "$label ${schedule.fromDay.getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
            )} ${resources.getString(R.string.from)} ${schedule.fromTime}"
        }
    }

    /**
     * The charge is flat when both charges are equal or the below-threshold charge is -1.0, and
     * free when that flat charge is exactly 0.0. For example, above 0.0 and below -1.0 is free,
     * while above 0.0 and below 2.5 is not.
     */
    private fun isFreeDelivery(serviceInfo: DisplayServiceInfo): Boolean {
        return (serviceInfo.deliveryChargeAboveThreshold == serviceInfo.deliveryChargeBelowThreshold ||
            serviceInfo.deliveryChargeBelowThreshold == -1.0) &&
            serviceInfo.deliveryChargeAboveThreshold == 0.toDouble()
    }

    /**
     * Uses the same flat-charge test as `isFreeDelivery` but needs a nonzero charge, so at most
     * one of the two is true. Charges of 1.5 and 3.0 satisfy neither and lead to the range text.
     */
    private fun hasDeliveryCharge(serviceInfo: DisplayServiceInfo): Boolean {
        return (serviceInfo.deliveryChargeAboveThreshold == serviceInfo.deliveryChargeBelowThreshold ||
            serviceInfo.deliveryChargeBelowThreshold == -1.0) &&
            serviceInfo.deliveryChargeAboveThreshold != 0.toDouble()
    }

    /**
     * Writes the headline and switch only when collection is open now or by preorder. With neither
     * flag set, no text is written here and only `showServiceInfo` runs.
     */
    private fun bindCollectionStatus(serviceInfo: DisplayServiceInfo) {
        if (serviceInfo.isOpenForCollection) {
            // A collection-only shop gets a plain text switch, since there is no delivery to
            // switch to.
            if (serviceInfo.isCollectionOnly) {
                landingPageView.apply {
                    setServiceType(resources.getString(R.string.collection_only))
                    setServiceSwitchAsText(resources.getString(R.string.collection_status))
                }
            } else if (!(serviceInfo.isOpenForDelivery || serviceInfo.isOpenForDeliveryPreorder)) {
                landingPageView.apply {
                    setServiceType(resources.getString(R.string.collect_now))
                    setServiceSwitchAsText(resources.getString(R.string.collection_status))
                }
            } else {
                // Collection is open now and delivery is possible now or by preorder, so the
                // switch offers `DELIVERY`.
                landingPageView.apply {
                    setServiceType(resources.getString(R.string.collect_now))
                    setServiceSwitch(
                        ServiceType.DELIVERY,
                        resources.getString(R.string.service_info_switch_delivery)
                    )
                }
            }
        } else if (serviceInfo.isOpenForCollectionPreorder) {
            // In preorder mode, the headline comes from the collection schedule, for example
            // "label weekday from time" when the schedule is on another day.
            landingPageView.apply {
                setServiceType(
                    formatScheduledService(
                        resources.getString(R.string.collect),
                        serviceInfo.schedules.collection
                    )
                )

                // Delivery is offered whenever it is available now or by preorder; otherwise the
                // collection status text is shown.
                if (serviceInfo.isOpenForDelivery || serviceInfo.isOpenForDeliveryPreorder) {
                    setServiceSwitch(
                        ServiceType.DELIVERY,
                        resources.getString(R.string.service_info_switch_delivery)
                    )
                } else {
                    setServiceSwitchAsText(resources.getString(R.string.collection_status))
                }
            }
        }

        // Runs in every branch, including when no collection flag is set.
        landingPageView.showServiceInfo()
    }

    /**
     * Binds the delivery fee from the service info's charge thresholds.
     */
    private fun bindDeliveryFee(serviceInfo: DisplayServiceInfo) {
        // Reaching the last branch means the charges differ and the below-threshold charge is not
        // -1.0, so -1.0 is never formatted. For example, above 1.0 and below 3.0 puts the
        // formatted 1.0 then 3.0 into the range string, in that order.
        if (hasDeliveryCharge(serviceInfo)) {
            landingPageView.setDeliveryFee(
                fee = moneyFormatter.formatMoney(
                    amount = serviceInfo.deliveryChargeAboveThreshold,
                    showTrailingZeros = true,
                    useHalfWhitespace = true
                ),
                feeLabel = resources.getString(R.string.delivery_fee).lowercase()
            )
        } else if (isFreeDelivery(serviceInfo)) {
            landingPageView.setDeliveryFee(
                fee = resources.getString(R.string.free_delivery)
            )
        } else {
            landingPageView.setDeliveryFee(
                fee = resources.getString(R.string.delivery_fee_range_status).format(
                    moneyFormatter.formatMoney(
                        amount = serviceInfo.deliveryChargeAboveThreshold,
                        showTrailingZeros = true,
                        useHalfWhitespace = true
                    ),
                    moneyFormatter.formatMoney(
                        amount = serviceInfo.deliveryChargeBelowThreshold,
                        showTrailingZeros = true,
                        useHalfWhitespace = true
                    )
                ),
                feeLabel = resources.getString(R.string.delivery_fee).lowercase()
            )
        }
    }

    /**
     * Binds delivery fees and minimum order value like [bindDeliveryFee],
     * with the exception that it shows the range when the fees range over multiple bands.
     * For this reason it will show a range even if it starts from zero.
     */
    private fun bindDeliveryFees(serviceInfo: DisplayDeliveryInfo, fees: DisplayDeliveryFees) {
        // Only `DELIVERY` writes a fee; every other type clears both fee fields. The minimum-order
        // part below runs for every type.
        val isDelivery = serviceInfo.serviceType == ServiceType.DELIVERY
        if (isDelivery) {
            with(fees.fees) {
                // A single nonzero fee is shown as a plain amount; a single 0.0 falls through to
                // the free-delivery label.
                if (this.size == 1 && this[0] != 0.0) {
                    landingPageView.setDeliveryFee(
                        fee = moneyFormatter.formatMoney(
                            amount = this[0],
                            showTrailingZeros = true,
                            useHalfWhitespace = true
                        ),
                        feeLabel = resources.getString(R.string.delivery_fee).lowercase()
                    )
                } else if (this.size > 1) {
                    // Two or more fees show min to max even when the minimum is zero. For example,
                    // [0.0, 2.5, 1.0] gives 0.0 to 2.5. Because the size is above 1, `minOrNull`
                    // and `maxOrNull` always return a value here.
                    landingPageView.setDeliveryFee(
                        fee = resources.getString(R.string.delivery_fee_range_status).format(
                            moneyFormatter.formatMoney(
                                amount = this.minOrNull()!!,
                                showTrailingZeros = true,
                                useHalfWhitespace = true
                            ),
                            moneyFormatter.formatMoney(
                                amount = this.maxOrNull()!!,
                                showTrailingZeros = true,
                                useHalfWhitespace = true
                            )
                        ),
                        feeLabel = resources.getString(R.string.delivery_fee).lowercase()
                    )
                } else {
                    // Reached for an empty list or a lone 0.0: the fee text is empty and the label
                    // reads free delivery.
                    landingPageView.setDeliveryFee(
                        fee = "",
                        feeLabel = resources.getString(R.string.free_delivery)
                    )
                }
            }
        } else if (isDelivery == false) {
            landingPageView.setDeliveryFee(
                fee = "",
                feeLabel = ""
            )
        }

        val isCollection = serviceInfo.serviceType == ServiceType.COLLECTION
        // The minimum order is shown for any type except `COLLECTION` when it is not exactly 0.0.
        // A non-delivery, non-collection type therefore gets a cleared fee but can still show a
        // minimum order.
        if (!isCollection && fees.minimumOrderValue != 0.0) {
            landingPageView.setMinimumOrder(
                minOrder = moneyFormatter.formatMoney(
                    fees.minimumOrderValue,
                    showTrailingZeros = true,
                    useHalfWhitespace = true
                ),
                minOrderLabel = resources.getString(R.string.min_order).lowercase()
            )
        } else {
            landingPageView.setMinimumOrder(
                minOrder = "",
                minOrderLabel = resources.getString(R.string.no_min_order)
            )
        }
    }

    private fun updateDeliveryFeeInfoIcon(serviceInfo: DisplayDeliveryInfo) {
        // A null `deliveryFees` or null `bands` counts as zero bands. The icon depends on `bands`,
        // while `bindDeliveryFees` reads the `fees` list.
        val hasDeliveryFeesRanges = (serviceInfo.deliveryFees?.bands?.size ?: 0) > 1
        val shouldShowIcon = hasDeliveryFeesRanges &&
            menuDeliveryFeesInfoFeature.isFeatureEnabled &&
            serviceInfo.serviceType == ServiceType.DELIVERY

        // The icon is hidden explicitly in every other case, so it does not keep an earlier
        // visible state.
        if (shouldShowIcon) landingPageView.showDeliveryFeeInfoIcon()
        else landingPageView.hideDeliveryFeeInfoIcon()
    }

    private fun bindDeliveryInfo(deliveryInfo: DisplayDeliveryInfo) {
        // Layout rules are applied before the fee texts and icon are written.
        landingPageView.setServiceInfoLayoutRules()
        bindDeliveryFeeSummary(deliveryInfo)
        updateDeliveryFeeInfoIcon(deliveryInfo)
    }

    /**
     * Mirrors `bindCollectionStatus` for delivery. With neither delivery flag set, only
     * `showServiceInfo` runs and the headline is left as it was.
     */
    private fun bindDeliveryStatus(serviceInfo: DisplayServiceInfo) {
        if (serviceInfo.isOpenForDelivery) {
            landingPageView.apply {
                setServiceType(resources.getString(R.string.delivering_now))

                // The collection switch is offered when collection is possible now or by preorder;
                // otherwise "no collection" is shown as text.
                if (serviceInfo.isOpenForCollection || serviceInfo.isOpenForCollectionPreorder) {
                    setServiceSwitch(
                        ServiceType.COLLECTION,
                        resources.getString(R.string.service_info_switch_collection)
                    )
                } else {
                    setServiceSwitchAsText(resources.getString(R.string.no_collection))
                }
            }
        } else if (serviceInfo.isOpenForDeliveryPreorder) {
            // In preorder mode, the headline is built from the delivery schedule instead of the
            // "delivering now" text.
            landingPageView.apply {
                setServiceType(
                    formatScheduledService(
                        resources.getString(R.string.delivery),
                        serviceInfo.schedules.delivery
                    )
                )

                if (serviceInfo.isOpenForCollection || serviceInfo.isOpenForCollectionPreorder) {
                    setServiceSwitch(
                        ServiceType.COLLECTION,
                        resources.getString(R.string.service_info_switch_collection)
                    )
                } else {
                    setServiceSwitchAsText(resources.getString(R.string.no_collection))
                }
            }
        }

        landingPageView.showServiceInfo()
    }

    private fun bindDeliveryFeeSummary(serviceInfo: DisplayDeliveryInfo) {
        // The `return` keeps the fallback below from overwriting what `bindDeliveryFees` wrote.
        serviceInfo.deliveryFees?.let {
            bindDeliveryFees(serviceInfo, it)
            return
        }

        // With no fee data, delivery still shows as available, with no minimum order.
        if (serviceInfo.serviceType == ServiceType.DELIVERY) {
            landingPageView.apply {
                setDeliveryFee(
                    fee = "",
                    feeLabel = resources.getString(R.string.delivery_available)
                )
                setMinimumOrder(
                    minOrder = "",
                    minOrderLabel = resources.getString(R.string.no_min_order)
                )
            }
        } else {
            // Other types only clear the fee; the minimum-order line keeps whatever was last
            // written.
            landingPageView.setDeliveryFee("", "")
        }
    }

    private fun bindMinimumOrder(serviceInfo: DisplayServiceInfo) {
        // The value 0.0 compares exactly and means no minimum. `bindServiceTypeState` calls this
        // only for `DELIVERY`, so the collection check does not change the result there.
        if (serviceInfo.serviceType != ServiceType.COLLECTION && serviceInfo.minOrderValue != 0.toDouble()) {
            landingPageView.setMinimumOrder(
                minOrder = moneyFormatter.formatMoney(
                    serviceInfo.minOrderValue,
                    showTrailingZeros = true,
                    useHalfWhitespace = true
                ),
                minOrderLabel = resources.getString(R.string.min_order).lowercase()
            )
        } else {
            landingPageView.setMinimumOrder(
                minOrder = "",
                minOrderLabel = resources.getString(R.string.no_min_order)
            )
        }
    }

    private fun bindServiceTypeState(serviceInfo: DisplayServiceInfo) {
        // These resets come first so that a preorder message or info icon from an earlier bind
        // does not stay visible. Only `bind(DisplayDeliveryInfo)` shows the icon again.
        landingPageView.setServiceInfoLayoutRules()
        landingPageView.hideOrderNowForLaterMessage()
        landingPageView.hideDeliveryFeeInfoIcon()

        // Types other than `DELIVERY` and `COLLECTION` get only the resets above.
        when (serviceInfo.serviceType) {
            ServiceType.DELIVERY -> {
                bindDeliveryStatus(serviceInfo)
                // With dynamic delivery fees on, the fee and minimum-order lines are left for
                // `bind(DisplayDeliveryInfo)` to fill.
                if (!dynamicDeliveryFeesFeature.isFeatureEnabled) {
                    bindDeliveryFee(serviceInfo)
                    bindMinimumOrder(serviceInfo)
                }

                // Show Order now for later message if shop is in delivery Preorder mode
                if (serviceInfo.isOpenForDeliveryPreorder) {
                    landingPageView.showOrderNowForLaterMessage(
                        message = resources.getString(R.string.service_info_order_now_delivery_message)
                    )
                }
            }
            ServiceType.COLLECTION -> {
                bindCollectionStatus(serviceInfo)
                // Collection never shows a delivery fee or minimum order, so both are cleared to
                // empty or to the no-minimum label.
                landingPageView.setDeliveryFee(
                    fee = "",
                    feeLabel = ""
                )
                landingPageView.setMinimumOrder("", resources.getString(R.string.no_min_order))

                // Show Order now for later message if shop is on collection Preorder mode
                if (serviceInfo.isOpenForCollectionPreorder) {
                    landingPageView.showOrderNowForLaterMessage(
                        message = resources.getString(R.string.service_info_order_now_collection_message)
                    )
                }
            }
            else -> Unit // no op
        }
    }

    /**
     * This public entry point delegates in full to `bindServiceTypeState`.
     */
    fun bind(serviceInfo: DisplayServiceInfo) {
        bindServiceTypeState(serviceInfo)
    }

    fun bindBusyBanner() {

        // Resolves to a title and subtitle pair; the default resource strings are used whenever
        // the feature is off.
        val texts =
            if (menuBusyBannerTextFeature.isFeatureEnabled) {
                // Feature text is used only when it is non-empty and not the literal "NOT FOUND".
                // Title and subtitle fall back to their resources independently, so a title of ""
                // with a subtitle of "X" gives the default title with "X".
                val title = if (menuBusyBannerTextFeature.title.isNotEmpty() && menuBusyBannerTextFeature.title != "NOT FOUND") {
                    menuBusyBannerTextFeature.title
                } else {
                    resources.getString(R.string.busy_notice_card_title)
                }
                val subtitle = if (menuBusyBannerTextFeature.subtitle.isNotEmpty() && menuBusyBannerTextFeature.subtitle != "NOT FOUND") {
                    menuBusyBannerTextFeature.subtitle
                } else {
                    resources.getString(R.string.busy_notice_card_description)
                }
                title to subtitle
            } else {
                resources.getString(R.string.busy_notice_card_title) to resources.getString(R.string.busy_notice_card_description)
            }

        // The card always uses the same color, whichever texts were chosen.
        landingPageView.showNoticeCard(
            text = texts.first,
            subtext = texts.second,
            colorRes = R.color.special_dark_orange
        )
    }

    /**
     * Puts the whole service area into a not-taking-orders state. It overwrites the headline,
     * switch, fee and minimum order, and hides the preorder message and info icon, so nothing from
     * an earlier bind stays visible.
     */
    fun bindOffline() {
        landingPageView.apply {
            showNoticeCard(
                text = resources.getString(R.string.offline_notice_card_title),
                subtext = "",
                colorRes = R.color.special_dark_orange
            )
            setServiceInfoLayoutRules()
            hideOrderNowForLaterMessage()
            setServiceType(resources.getString(R.string.not_taking_orders))
            // An empty text switch removes any option to change service type.
            setServiceSwitchAsText("")
            setDeliveryFee(
                fee = "",
                feeLabel = resources.getString(R.string.not_taking_orders_desc_status)
            )
            setMinimumOrder(
                minOrder = "",
                minOrderLabel = ""
            )
            showServiceInfo()
            hideDeliveryFeeInfoIcon()
        }
    }

    /**
     * This public entry point fills the fee lines and info icon from delivery data, independent of
     * `bind(DisplayServiceInfo)`.
     */
    fun bind(deliveryInfo: DisplayDeliveryInfo) {
        bindDeliveryInfo(deliveryInfo)
    }
}
