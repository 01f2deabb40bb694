/*
 * Runs a basket from a JSON answer through Gson, DisplayBasketMapper and BasketViewBinder into a
 * fake view. The fake records checkout, empty-state and subtitle calls as strings, and hands list
 * contents to a real BasketAdapter. rows() then binds each adapter position into a new view holder
 * and reads its texts, so the tests check both what the binder asked for and what the rows would
 * draw, without a layout pass.
 */
package com.renvalio.menu.ui.viewbinder

import android.app.Application
import android.text.SpannableStringBuilder
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.model.ServiceType
import com.google.gson.Gson
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.domain.BrandedCrossSellUseCase
import com.renvalio.menu.domain.mapper.ServiceTypeMapper
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domainMenu
import com.renvalio.menu.model.mapper.DisplayBasketItemDetailsMapper
import com.renvalio.menu.model.mapper.DisplayBasketMapper
import com.renvalio.menu.model.mapper.DisplayBasketMapperInput
import com.renvalio.menu.ui.adapter.BasketAdapter
import com.renvalio.menu.ui.adapter.BasketAdapterDataType
import com.renvalio.menu.ui.adapter.viewbinder.BasketItemBinder
import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryBinder
import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryFormatter
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellBinder
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellItemBinder
import com.renvalio.menu.ui.adapter.viewbinder.CrossSellBinder
import com.renvalio.utilities.formatting.MoneyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The basket screen's list and checkout state, from the basket service's answer through the
 * display mapper, the basket view binder and the basket list's rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketViewBinderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val money = MoneyFormatter("#,##0.00", "£%s")
    /**
     * The view calls in order, appended by the fake below.
     */
    private val shown = mutableListOf<String>()
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * Cross-sell binders get fixed titles and every listener is a no-op, since these tests click
     * nothing and build no cross-sell rows.
     */
    private val adapter = BasketAdapter(
        BasketItemBinder(context, money),
        CrossSellBinder(money, "%s", "You might also like"),
        BrandedCrossSellBinder("Featured for you"),
        BasketSummaryBinder(money, BasketSummaryFormatter(), EventLogger.NO_OP),
        BrandedCrossSellItemBinder(money, noImages()),
        EventTracker(EventLogger.NO_OP),
        expandItemListener = {},
        clickListener = {},
        crossSellClickListener = {},
        brandedCrossSellBoundListener = {},
        brandedCrossSellClickListener = {}
    ).also { list.adapter = it }

    private val view = object : BasketView {
        override fun showCheckoutButton() { shown += "checkout" }
        override fun hideCheckoutButton() { shown += "no checkout" }
        override fun showEmptyState() { shown += "empty" }
        override fun hideEmptyState() {}
        // Both show and hide submit the list, so rows() reads whatever the binder handed over,
        // whichever way it went.
        override fun showBasketItemsList(basketItems: List<BasketAdapterDataType>) { adapter.submitList(basketItems) }
        override fun hideBasketItemsList(basketItems: List<BasketAdapterDataType>) { adapter.submitList(basketItems) }
        override fun showReorderLoadState() {}
        override fun hideReorderLoadState() {}
        // An empty list records nothing, so only a basket with invalid products adds a line.
        override fun showInvalidItems(invalidItems: List<String>, serviceType: ServiceType) {
            if (invalidItems.isNotEmpty()) shown += "not for $serviceType: $invalidItems"
        }
        override fun showToolbarSubtitle(formattedString: SpannableStringBuilder) { shown += "$formattedString" }
        override fun hideToolbarSubtitle() {}
        override fun showCompleteCheckoutButton() { shown += "complete" }
        override fun showIncompleteCheckoutButton() { shown += "incomplete" }
    }

    private val mapper = DisplayBasketMapper(ServiceTypeMapper(), DisplayBasketItemDetailsMapper())
    /**
     * No cross-sells and a GONE gravity, so the list holds only item rows and the summary.
     */
    private val noCrossSells = DomainCrossSells(null, null, BrandedCrossSellUseCase.Gravity.GONE)

    @Test
    fun aBasketBelowTheMinimumListsItsItemsThenTheTotalsAndHoldsCheckoutBack() {
        val basket = Gson().fromJson(BASKET, Basket::class.java)
        // The menu offers delivery only, matching the basket's "delivery" service type.
        val displayBasket = mapper.map(DisplayBasketMapperInput(domainMenu(listOf(ServiceType.DELIVERY)), basket, noCrossSells))

        BasketViewBinder(money, BasketSummaryFormatter()).bind(view, context, displayBasket)

        // The invalid product comes first; the subtitle's £4.00 is the JSON's SpendMore ToSpend of
        // 4.0; "incomplete" follows because the minimum is not reached.
        assertEquals(
            listOf("not for DELIVERY: [Old Soup]", "checkout", "Spend £4.00 more to reach the minimum order", "incomplete"),
            shown
        )
        // Garlic Bread comes before Margherita although the JSON lists Margherita first, so the
        // row order is set by the mapping; the summary's £14.50 and £16.00 are SubTotal 14.5 and
        // Total 16.0.
        assertEquals(listOf("2 Garlic Bread £5.00", "1 Margherita £9.50", "£14.50 £16.00"), rows())
    }

    @Test
    fun anEmptyBasketShowsTheEmptyStateWithoutCheckout() {
        // A null basket stands for an empty one.
        val displayBasket = mapper.map(DisplayBasketMapperInput(domainMenu(listOf(ServiceType.DELIVERY)), null, noCrossSells))

        BasketViewBinder(money, BasketSummaryFormatter()).bind(view, context, displayBasket)

        // Only the empty state and the hidden checkout: no subtitle, invalid-items line or
        // completeness call.
        assertEquals(listOf("empty", "no checkout"), shown)
        assertEquals(emptyList<String>(), rows())
    }

    /**
     * Every method of this proxy returns null, which suits methods returning objects or nothing; a
     * method returning a primitive would throw instead.
     */
    private fun noImages(): ImageLoader = java.lang.reflect.Proxy.newProxyInstance(
        ImageLoader::class.java.classLoader, arrayOf(ImageLoader::class.java)
    ) { _, _, _ -> null } as ImageLoader

    /** Each row's texts as the list draws them: item rows as quantity, name, price; the summary as subtotal, total. */
    private fun rows(): List<String> {
        // Serves only as the parent to inflate holders into; it is never attached or laid out.
        val parent = FrameLayout(context)
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            // View type 0 is read as an item row and any other as the summary, which holds while
            // the list has only those two kinds.
            when (adapter.getItemViewType(position)) {
                0 -> listOf(R.id.quantity, R.id.name, R.id.price)
                else -> listOf(R.id.subtotalValue, R.id.totalValue)
            }.joinToString(" ") { holder.itemView.findViewById<TextView>(it).text.toString() }
        }
    }

    companion object {
        /**
         * Two products at 9.5 and 5.0 with a 1.5 delivery charge give SubTotal 14.5 and Total
         * 16.0; the SpendMore of 4.0 keeps the basket below its minimum.
         */
        private const val BASKET = """{
          "BasketId": "b-1", "RestaurantId": 42, "MenuGroupId": "mg-1", "ServiceType": "delivery", "IsOrderable": true,
          "OrderDetails": {"Location": {"PostCode": "EC4M 7RF"}},
          "BasketSummary": {
            "Products": [
              {"ProductId": "11", "BasketProductIds": ["bp-1"], "CategoryId": "pizzas", "Name": "Margherita", "Variation": "Large", "Quantity": 1, "TotalPrice": 9.5},
              {"ProductId": "12", "BasketProductIds": ["bp-2", "bp-3"], "CategoryId": "extras", "Name": "Garlic Bread", "Quantity": 2, "TotalPrice": 5.0}
            ],
            "Deals": [],
            "BasketTotals": {"SubTotal": 14.5, "Total": 16.0},
            "DeliveryCharge": 1.5,
            "Adjustments": [], "RestaurantOffers": [], "CategoryOffers": [],
            "Prompts": {"InvalidProducts": [{"Name": "Old Soup"}], "Restrictions": [], "SpendMore": {"ToSpend": 4.0}}
          }
        }"""
    }
}
