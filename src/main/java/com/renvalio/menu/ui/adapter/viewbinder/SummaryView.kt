/*
 * Setters for an order summary: subtotal, three labelled adjustment rows, delivery fee, total,
 * applied-offer rows, an offer prompt and a message. Most optional rows come as show/hide pairs.
 * Total and delivery fee split setting the text from showing the row.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import android.text.SpannableStringBuilder

interface SummaryView {
    fun setSubTotal(formattedSubTotal: String)
    fun hideFirstAdjustment()
    fun showFirstAdjustment(formattedFirstAdjustment: String, firstAdjustmentLabel: String)
    fun hideSecondAdjustment()
    fun showSecondAdjustment(formattedSecondAdjustment: String, secondAdjustmentLabel: String)
    fun hideThirdAdjustment()
    fun showThirdAdjustment(formattedThirdAdjustment: String, thirdAdjustmentLabel: String)
    fun hideTotal()
    fun setTotal(formattedTotal: String)
    fun showTotal()
    fun hideDeliveryFee()
    fun setDeliveryFee(formattedDeliveryFee: String)
    fun showDeliveryFee()
    fun hideSummaryRestaurantOfferApplied()
    fun showSummaryRestaurantOfferApplied(formattedDiscountValue: String, formattedAmount: String)
    fun hideSummaryCategoryOfferApplied()
    fun showSummaryCategoryOfferApplied(discountLabel: String, formattedAmount: String)
    fun hideSummaryRestaurantOfferPrompt()
    fun showSummaryRestaurantOfferPrompt(formattedOffer: String)
    fun hideSummaryMessage()
    /**
     * Takes a SpannableStringBuilder so the message can carry styled spans.
     */
    fun showSummaryMessage(summaryMessage: SpannableStringBuilder)
}
