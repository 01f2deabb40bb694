/*
 * Fills a BasketSummaryView from a DisplaySummary. bind writes the money rows, then decides the
 * total-discount row, then the category-offer row, then the fee section, logging an analytics
 * event for each discount outcome. Private extensions on the view draw each part. Extensions on
 * DisplaySummary and DisplayBasketAdjustment supply the tests, labels, amounts and click
 * listeners. The two feature flags and the deposit info config are read each time the fee section
 * is drawn, not cached here. Every money value goes through moneyFormatter with its second
 * argument set to true.
 */
package app.menu.display

import android.content.Context
import app.basket.display.DisplayBasketAdjustment
import app.basket.display.DisplaySummary
import app.basket.display.FeeType
import app.format.AmountFormatter
import app.format.PriceFormatter
import app.menu.features.MenuDsaFeeTransparencyFlag
import app.menu.features.MenuShowServiceFeeInfoFlag
import app.menu.model.ServiceType
import app.routing.EventLogger
import basket.BasketOffer
import com.renvalio.menu.analytics.AnalyticsEvents
import deposit.DepositInfoTextConfig
import offers.OfferType
import resources.StringResources

class BasketSummaryBinder(
    private val moneyFormatter: PriceFormatter,
    private val eventLogger: EventLogger,
    private val formatAdjustmentValue: AmountFormatter,
    private val depositInfoTextConfig: DepositInfoTextConfig,
    private val menuShowServiceFeeInfoFeature: MenuShowServiceFeeInfoFlag,
    private val menuDsaFeeTransparencyFeature: MenuDsaFeeTransparencyFlag,
) {
    /**
     * Titles of the item-level discount and free item offer types. Fee lines are matched by
     * comparing their type string against these, and lines matching either are left out of the
     * category-offer check and its sum.
     */
    private val offerTypeTitles = arrayOf(OfferType.ITEM_LEVEL_DISCOUNT.title, OfferType.FREE_ITEM.title)

    fun bind(
        context: Context,
        view: BasketSummaryView,
        displaySummary: DisplaySummary,
        basketFeeClickListeners: BasketFeeClickListeners,
    ) {
        // Fee toggle visibility is set first and does not depend on the fee total or isHidden
        // checks below.
        view.showFeeToggle(displaySummary)
        view.setSubtotal(moneyFormatter.formatWithSymbol(displaySummary.subtotal, true))
        view.setTotal(moneyFormatter.formatWithSymbol(displaySummary.total, true))
        view.setDeliveryFee(moneyFormatter.formatWithSymbol(displaySummary.deliveryFee, true))

        // A discount counts only when its amount is above zero, and a null discount reads as 0.0.
        // A non-null discount with amount 0.0 lands in the else branch and logs
        // discountNotApplied, while a null discount logs nothing.
        if (displaySummary.hasTotalDiscount()) {
            eventLogger.log(AnalyticsEvents.discountApplied())
            view.showDiscount(context, displaySummary)
        } else {
            if (displaySummary.discount != null) {
                eventLogger.log(AnalyticsEvents.discountNotApplied())
            }
            view.hideTotalDiscount()
        }
        // This check is independent of the total-discount one, so a summary with both a total
        // discount and a qualifying fee line logs discountApplied twice in one bind.
        if (displaySummary.hasItemDiscount()) {
            eventLogger.log(AnalyticsEvents.discountApplied())
            view.showOfferDiscount(context, displaySummary)
        } else {
            // Reached when every fee line is an item-level discount or free item, or when there
            // are no lines; only the first case logs discountNotApplied.
            if (displaySummary.feeLines.isNotEmpty())
                eventLogger.log(AnalyticsEvents.discountNotApplied())
            view.hideCategoryOffer()
        }
        // A zero fee total takes precedence over isHidden. The hidden branch hides the offer and
        // delivery fees, the adjustment rows and the fee section.
        if (!displaySummary.hasFeeTotal()) {
            view.hideSummaryRows()
        } else if (displaySummary.isHidden) {
            eventLogger.log(AnalyticsEvents.summaryHidden())
            view.hideSummaryRows()
        } else {
            // The !! below holds because hasOffer has just checked offer for null.
            view.showFeeSection(context, displaySummary, basketFeeClickListeners)
            if (displaySummary.hasOffer()) {
                view.showOffer(context, displaySummary.offer!!)
            } else {
                view.hideOffer()
            }
        }
    }

    /**
     * Sums the amounts of the same fee lines hasItemDiscount tests, those whose type is not in
     * offerTypeTitles. Example: lines of 1.00 and 2.50 plus a free-item line of 3.00 put 3.50 into
     * the applied-discount text.
     */
    private fun BasketSummaryView.showOfferDiscount(context: Context, displaySummary: DisplaySummary) {
        showCategoryOffer(
            context.getString(StringResources.basket_summary_category_offer),
            context.getString(
                StringResources.basket_summary_applied_discount, moneyFormatter.formatWithSymbol(
                    displaySummary.feeLines.filterNot { offerTypeTitles.contains(it.type) }.sumOf { it.amount },
                    true
                )
            )
        )
    }

    /**
     * Builds one row per adjustment, in the summary's order, each with its own label, amount,
     * enabled state and click listener; an empty list hides the adjustment area instead of showing
     * an empty one.
     */
    private fun BasketSummaryView.addAdjustmentRows(
        context: Context,
        displaySummary: DisplaySummary,
        basketFeeClickListeners: BasketFeeClickListeners,
    ) {
        val adjustmentViews = displaySummary.adjustments.map { adjustment ->
            BasketSummaryView.Adjustment(
                label = adjustment.label(context),
                amount = adjustment.formatAmount(),
                isEnabled = adjustment.isEnabled(),
                onInfoItemClickListener = adjustment.createFeeClickListener(basketFeeClickListeners)
            )
        }

        if (adjustmentViews.isNotEmpty()) {
            showAdjustments(adjustmentViews)
        } else {
            hideAdjustments()
        }
    }

    /**
     * Delivery orders show the fee breakdown only with the DSA transparency flag on, and use a
     * separate hide call when it is off; collection and dine-in hide it. Adjustment rows come
     * next, and finishFeeSection is called last, after every row is set.
     */
    private fun BasketSummaryView.showFeeSection(
        context: Context, displaySummary: DisplaySummary, basketFeeClickListeners: BasketFeeClickListeners
    ) {
        when (displaySummary.serviceType) {
            ServiceType.DELIVERY -> {
                if (menuDsaFeeTransparencyFeature.isEnabled()) {
                    showDeliveryFees(displaySummary.deliveryFees, basketFeeClickListeners::deliveryFeesInfoClickListener)
                } else {
                    hideDeliveryFeesFlagOff()
                }
            }
            ServiceType.COLLECTION, ServiceType.DINE_IN -> hideDeliveryFees()
        }

        addAdjustmentRows(context, displaySummary, basketFeeClickListeners)
        finishFeeSection()
    }

    /**
     * Precondition: called only after hasTotalDiscount, which guarantees discount is non-null. The
     * percentage is truncated, not rounded, so 12.9 shows as 12.
     */
    private fun BasketSummaryView.showDiscount(context: Context, displaySummary: DisplaySummary) {
        val discount = displaySummary.discount!!
        showTotalDiscount(
            discountLabel = context.getString(
                StringResources.basket_summary_discount, discount.percentage.toInt().toString()
            ),
            discountAmount = context.getString(
                StringResources.basket_summary_applied_discount,
                moneyFormatter.formatWithSymbol(discount.amount, true)
            )
        )
    }

    private fun BasketSummaryView.showFeeToggle(displaySummary: DisplaySummary) {
        if (displaySummary.isFeeToggleVisible) {
            showFeeToggle()
        } else {
            hideFeeToggle()
        }
    }

    /**
     * Non-blank offer text wins over the type. A percent offer without text gets text built by
     * formatOfferText, and any other offer without text is hidden.
     */
    private fun BasketSummaryView.showOffer(context: Context, offer: BasketOffer) {
        val offerText = offer.text
        when {
            offerText.isNullOrBlank().not() -> showOffer(offerText!!)
            offer.type == OfferType.PERCENT.title -> showOffer(context.formatOfferText(offer.discountValue, offer.qualifyingValue))
            else -> hideOffer()
        }
    }

    /**
     * Shared by both early branches of bind, so a zero fee total and a hidden summary leave the
     * same rows hidden.
     */
    private fun BasketSummaryView.hideSummaryRows() {
        hideOffer()
        hideDeliveryFees()
        hideAdjustments()
        hideFeeSection()
    }

    private fun BasketSummaryView.resetDiscountRows() {
        hideOffer()
        hideDeliveryFees()
    }

    /**
     * The discount value is truncated to a whole number and the qualifying value is formatted as
     * money. Example: 10.7 and 15.0 give the arguments 10 and the formatted 15.0.
     */
    private fun Context.formatOfferText(discountValue: Double, qualifyingValue: Double): String {
        return getString(
            StringResources.basket_summary_offer,
            discountValue.toInt().toString(),
            moneyFormatter.formatWithSymbol(qualifyingValue, true)
        )
    }

    private fun DisplaySummary.hasOffer() = offer != null

    // Only lines other than item-level discounts and free items count towards the category offer.
    private fun DisplaySummary.hasItemDiscount() = feeLines.any { it.type !in offerTypeTitles }

    private fun DisplaySummary.hasTotalDiscount() = (discount?.amount ?: 0.0) > 0.0

    /**
     * A zero or negative fee total counts as no fees, which makes bind hide the summary rows.
     */
    private fun DisplaySummary.hasFeeTotal() = feeTotal > 0.0

    /**
     * Sets each adjustment row's isEnabled state by fee type; deposit groups depend on the
     * configured deposit info text being non-blank. This when has no else, so a new FeeType value
     * needs a branch here and in the two mappings below.
     */
    private fun DisplayBasketAdjustment.isEnabled(): Boolean = when (type) {
        FeeType.ServiceFee -> menuShowServiceFeeInfoFeature.isEnabled()
        FeeType.BagFee -> menuDsaFeeTransparencyFeature.isEnabled()
        FeeType.ItemDepositGroup -> depositInfoTextConfig.getDepositInfo().text.isNotBlank()
        FeeType.Unknown -> false
    }

    /**
     * Passes adjustmentValue to formatAdjustmentValue together with a callback that formats plain
     * amounts through moneyFormatter.
     */
    private fun DisplayBasketAdjustment.formatAmount(): String =
        formatAdjustmentValue.formatWith(adjustmentValue) { moneyFormatter.formatWithSymbol(it, true) }

    /**
     * Each fee type maps to its own listener reference on basketFeeClickListeners, so info clicks
     * are routed by type.
     */
    private fun DisplayBasketAdjustment.createFeeClickListener(listeners: BasketFeeClickListeners): (String, String) -> Unit =
        when (type) {
            FeeType.ServiceFee -> listeners::serviceFeeInfoClickListener
            FeeType.BagFee -> listeners::bagFeeInfoClickListener
            FeeType.ItemDepositGroup -> listeners::depositGroupInfoClickListener
            FeeType.Unknown -> listeners::unknownFeeInfoClickListener
        }

    /**
     * Bag fees use a fixed string resource; every other type shows the adjustment's own name.
     */
    private fun DisplayBasketAdjustment.label(context: Context): String = when (type) {
        FeeType.ServiceFee,
        FeeType.ItemDepositGroup,
        FeeType.Unknown,
              -> name
        FeeType.BagFee -> context.getString(StringResources.menu_bag_fee)
    }

}
