package com.renvalio.menu.start

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.R
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.menu.ui.MenuAlcoholLicenseFragment
import com.renvalio.menu.ui.MenuCategoryFragment
import com.renvalio.menu.ui.util.DialogBuilder
import com.renvalio.menu.ui.widget.DeliveryFeeInfoDialog
import com.renvalio.serp.start.SearchStart
import com.renvalio.widget.RenvaLioDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Instant
import com.renvalio.serp.R as SerpR

/** The menu's landing page from the app's start (home -> address -> results -> a restaurant). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuStartTest {

    /**
     * The restaurant tapped in the results opens its menu, with its categories from the backend,
     * its cuisines and its ratings count (190) from the results.
     */
    @Test
    fun aRestaurantTappedInTheResultsShowsItsMenuCategories() {
        val menu = MenuStart.menuFromResults("Camden Curry House")

        assertEquals("Camden Curry House", menu.findViewById<TextView>(R.id.restaurantNameText).text.toString())
        assertEquals(listOf("Starters", "Curries"), MenuStart.categoryNames(menu))
        assertEquals("Indian • Vegetarian • Halal", menu.findViewById<TextView>(R.id.cuisinesText).text.toString())
        assertEquals("(190)", menu.findViewById<TextView>(R.id.ratingCountText).text.toString())
    }

    /** The service line's switch reloads the menu for collection, which has no minimum order. */
    @Test
    fun theServiceSwitchTurnsTheMenuToCollection() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")
        val serviceType = menu.findViewById<TextView>(R.id.serviceTypeText)
        val minimumOrder = menu.findViewById<TextView>(R.id.minimumOrderText)
        assertTrue(serviceType.text.toString(), serviceType.text.startsWith("Deliver"))

        menu.findViewById<TextView>(R.id.serviceSwitchText).performClick()
        AppStart.idleUntil { serviceType.text.startsWith("Collect") }

        assertTrue(serviceType.text.toString(), serviceType.text.startsWith("Collect"))
        assertEquals("No minimum order", minimumOrder.text.toString())
    }

    /**
     * The landing page's allergen button shows how to ask the restaurant about allergens (its
     * phone number), and a licensed restaurant's footer opens its alcohol licence.
     */
    @Test
    fun theAllergenButtonAndTheLicenceFooterShowTheRestaurantsDetails() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")

        menu.findViewById<View>(R.id.allergensButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val allergens = menu.supportFragmentManager.findFragmentByTag(DialogBuilder.TAG_ALLERGENS) as RenvaLioDialog
        assertTrue(AppStart.texts(allergens.requireView()).any { "+353 1 555 0201" in it })
        allergens.dismiss()

        val categories = SearchStart.laidOut(menu.findViewById(R.id.recyclerView))
        (0 until categories.childCount).firstNotNullOf { categories.getChildAt(it).findViewById<View>(R.id.alcoholLicenseFooterButton) }.performClick()
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(R.id.menu_container) is MenuAlcoholLicenseFragment }
        assertEquals("LIC-DUB-0201", menu.findViewById<TextView>(R.id.alcohol_license_id).text.toString())
    }

    /**
     * Where the fee depends on the order's value (Camden Curry House: €1.99, €0.99 from €25),
     * the landing page's fee info icon shows each band's fee (dynamic fees and their info on, their
     * feature tests' variants picked on the debug screen).
     */
    @Test
    fun theFeeInfoIconShowsTheDeliveryFeeBands() {
        val menu = MenuStart.menuFromResults("Camden Curry House",
            "EX-XXX_feature_dynamic_delivery_fees_ie" to "dynamic_delivery_fees",
            "EX-XXX_feature_menu_delivery_fees_info" to "delivery_fees_info")
        val icon = menu.findViewById<View>(R.id.deliveryFeeInfoIcon)
        AppStart.idleUntil { icon.isShown }

        icon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fees = menu.supportFragmentManager.fragments.first { it is DeliveryFeeInfoDialog }.requireView()
        val bands = fees.findViewById<ViewGroup>(R.id.deliveryFeesBandsLayout)
        assertEquals(listOf("€1.99", "€0.99"), (0 until bands.childCount).map {
            bands.getChildAt(it).findViewById<TextView>(R.id.delivery_fee_band_price).text.toString()
        })
    }

    /**
     * The restaurant's offer from the backend (Trattoria Dawson: 15% off a first order) is on its
     * card in the results and heads its menu, which shows no note (the backend gives none).
     */
    @Test
    fun theRestaurantsOfferHeadsItsMenu() {
        var cardOffer = ""
        val menu = MenuStart.menuFromResults("Trattoria Dawson") { cardOffer = it.findViewById<TextView>(SerpR.id.offers).text.toString() }
        val offer = menu.findViewById<TextView>(R.id.firstOfferText)
        AppStart.idleUntil { offer.isShown }

        assertEquals("15% off your first order", cardOffer)
        assertEquals("15% off your first order when you spend €0.00 or more", offer.text.toString())
        assertFalse(menu.findViewById<View>(R.id.descriptionText).isShown)
    }

    /**
     * A restaurant closed now (the device's clock at 10:00 on the stand-in's Tuesday; Camden Curry
     * House opens at 17:00, Dublin time) asks before a category whether to order for later; ordering
     * for later opens the category. The menu reads its hours with ThreeTen's system clock (menu
     * ClockModule), which here reads the device's clock, as on a phone.
     */
    @Test
    @Config(instrumentedPackages = ["org.threeten.bp.Clock"])
    fun aClosedRestaurantOffersToOrderForLaterBeforeACategory() {
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-12-15T10:00:00Z").toEpochMilli())
        val menu = MenuStart.menuFromResults("Camden Curry House")
        assertEquals("Delivery from 17:35", menu.findViewById<TextView>(R.id.serviceTypeText).text.toString())

        tapCategory(menu, "Curries")

        assertTrue("no order-for-later prompt", MenuStart.orderForLaterIfAsked(menu))
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(R.id.menu_container) is MenuCategoryFragment }
        assertTrue(menu.supportFragmentManager.findFragmentById(R.id.menu_container) is MenuCategoryFragment)
    }

    /**
     * The toolbar's up, and a closed restaurant's "See more restaurants nearby" (on its
     * order-for-later prompt), open the results of the area searched from home (D02 X285).
     */
    @Test
    @Config(instrumentedPackages = ["org.threeten.bp.Clock"])
    fun upAndMoreRestaurantsNearbyOpenTheAreasResults() {
        val areaResults = "dispatcher://serp?title=D02%20X285&postcode=D02%20X285"
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-12-15T10:00:00Z").toEpochMilli())
        val menu = MenuStart.menuFromResults("Camden Curry House")
        val toolbar = menu.findViewById<ViewGroup>(R.id.menuToolbar)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertEquals(areaResults, AppStart.nextStarted(menu).dataString)

        tapCategory(menu, "Curries")
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = menu.supportFragmentManager.findFragmentByTag(DialogBuilder.TAG_PREORDER_DIALOG) as RenvaLioDialog
        prompt.requireView().findViewById<TextView>(R.id.buttonTertiary).performClick()
        assertEquals(areaResults, AppStart.nextStarted(menu).dataString)
    }

    private fun tapCategory(menu: MenuActivity, name: String) {
        val categories = SearchStart.laidOut(menu.findViewById(R.id.recyclerView))
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.categoryTitle)?.text?.toString() == name }.performClick()
    }
}
