/*
 * Runs DisplayBasketMapper on a basket parsed with Gson from a fixed JSON answer, together with a
 * menu from domainMenu and no cross-sells. It checks the resulting rows, service type and summary
 * figures. A second case passes no basket at all and expects an empty delivery basket.
 */
package com.renvalio.menu.model.mapper

import app.menu.model.ServiceType
import com.google.gson.Gson
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.menu.domain.BrandedCrossSellUseCase
import com.renvalio.menu.domain.mapper.ServiceTypeMapper
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domainMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The basket screen's rows and totals, from the basket service's answer.
 */
class DisplayBasketMapperTest {

    private val mapper = DisplayBasketMapper(ServiceTypeMapper(), DisplayBasketItemDetailsMapper())
    private val noCrossSells = DomainCrossSells(null, null, BrandedCrossSellUseCase.Gravity.GONE)

    @Test
    fun theBasketListsProductsByCategoryThenDealsWithItsTotals() {
        val basket = Gson().fromJson(BASKET, Basket::class.java)

        val displayBasket = mapper.map(DisplayBasketMapperInput(domainMenu(listOf(ServiceType.DELIVERY, ServiceType.COLLECTION)), basket, noCrossSells))

        // The JSON lists Margherita before Garlic Bread, but the expected order puts Garlic Bread
        // (extras) ahead of Margherita (pizzas), with the deal row last. Only the deal row is
        // marked isDeal.
        assertEquals(listOf("Garlic Bread", "Margherita", "Meal Deal"), displayBasket.basketItems.map { it.name })
        assertEquals(listOf(false, false, true), displayBasket.basketItems.map { it.isDeal })
        // The basket's own service type, collection, is expected over the menu's first type,
        // delivery. Two supported types make the basket switchable.
        assertEquals(ServiceType.COLLECTION, displayBasket.serviceType)
        assertTrue(displayBasket.isServiceTypeSwitchable)
        // hasAlcohol follows the Alcohol restriction prompt, and invalidItems lists the names of
        // the invalid products.
        assertTrue(displayBasket.hasAlcohol)
        assertEquals(listOf("Old Soup"), displayBasket.invalidItems)
        with(displayBasket.summary) {
            // The figures agree: 9.5 + 5.0 + 7.0 = 21.5 subtotal, and adding the 1.5 delivery
            // charge gives the 23.0 total. spendMore is the prompt's ToSpend of 4.0.
            assertEquals(21.5, subTotal, 0.0)
            assertEquals(23.0, total, 0.0)
            assertEquals(1.5, deliveryCharge, 0.0)
            assertEquals(4.0, spendMore, 0.0)
        }
    }

    @Test
    fun withoutABasketTheScreenShowsAnEmptyDeliveryBasket() {
        // With a null basket, the service type is expected to be delivery even though this menu
        // supports only collection. A single supported type makes the basket not switchable.
        val displayBasket = mapper.map(DisplayBasketMapperInput(domainMenu(listOf(ServiceType.COLLECTION)), null, noCrossSells))

        assertTrue(displayBasket.basketItems.isEmpty())
        assertEquals(ServiceType.DELIVERY, displayBasket.serviceType)
        assertFalse(displayBasket.isServiceTypeSwitchable)
        assertEquals(0.0, displayBasket.summary.total, 0.0)
    }

    companion object {
        /**
         * The deal's group repeats Margherita at 0.0, and the three expected names show it does
         * not become a row of its own.
         */
        private const val BASKET = """{
          "BasketId": "b-1", "RestaurantId": 42, "MenuGroupId": "mg-1", "ServiceType": "collection", "IsOrderable": true,
          "OrderDetails": {"Location": {"PostCode": "EC4M 7RF"}},
          "BasketSummary": {
            "Products": [
              {"ProductId": "11", "BasketProductIds": ["bp-1"], "CategoryId": "pizzas", "Name": "Margherita", "Variation": "Large", "Quantity": 1, "TotalPrice": 9.5},
              {"ProductId": "12", "BasketProductIds": ["bp-2", "bp-3"], "CategoryId": "extras", "Name": "Garlic Bread", "Quantity": 2, "TotalPrice": 5.0}
            ],
            "Deals": [
              {"ProductId": "20", "BasketProductIds": ["bp-4"], "CategoryId": "deals", "Name": "Meal Deal", "Quantity": 1, "TotalPrice": 7.0,
               "DealGroups": [{"DealGroupId": "dg-1", "Products": [{"ProductId": "11", "Name": "Margherita", "Quantity": 1, "TotalPrice": 0.0}]}]}
            ],
            "BasketTotals": {"SubTotal": 21.5, "Total": 23.0},
            "DeliveryCharge": 1.5,
            "Adjustments": [], "RestaurantOffers": [], "CategoryOffers": [],
            "Prompts": {"InvalidProducts": [{"Name": "Old Soup"}], "Restrictions": [{"Type": "Alcohol"}], "SpendMore": {"ToSpend": 4.0}}
          }
        }"""
    }
}
