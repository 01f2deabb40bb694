/*
 * Builds an OrderDueTimeBandHelper from the real post-accept and checkout time-band feature
 * classes and checks the header text getDueTime gives for one fixed due time. The features read a
 * proxied ExperimentManager and a FeatureFlagManager over an in-memory JSON flag store. Each test
 * turns one feature on through both its flag and its experiment key, so the other feature stays
 * off. The default locale is set to UK while the helper is built and put back after every test.
 */
package com.renvalio.ordersapi.utils

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature
import com.renvalio.experiment.fullstack.OrdersTimeBandsPostAcceptFeature
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.utilities.formatting.OrdersDateTimeResolver
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

/**
 * The due time in an order's header is a band while the time-band features are on: from the
 * due time on by the checkout increment for a scheduled delivery, ten minutes either side once an
 * order is accepted, otherwise the time alone.
 */
class OrderDueTimeBandHelperTest {

    /**
     * Captured when the test instance is created, before helper changes it; JUnit makes a fresh
     * instance for each test, so restoreLocale puts back whatever locale was in force when that
     * test began.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * At this instant London is at offset zero, so the local time the helper prints is 18:30, the
     * same as the UTC time parsed here.
     */
    private val dueTime = ZonedDateTime.parse("2026-12-15T18:30:00Z[Europe/London]").toInstant().toEpochMilli()

    /**
     * The flag map is stored under the "default" key of the flag values, and enabledKeys decides
     * which experiment keys the proxy reports as enabled.
     */
    private fun helper(flags: Map<String, Boolean>, enabledKeys: Set<String>): OrderDueTimeBandHelper {
        // Set before the helper and its resolver are built, so UK formatting is used in every
        // test; restoreLocale undoes it.
        Locale.setDefault(Locale.UK)
        // isFeatureEnabled is true only when its first argument is in enabledKeys, and every
        // integer variable reads as 15, which becomes the checkout band's width; any other method
        // answers null.
        val experiments = Proxy.newProxyInstance(ExperimentManager::class.java.classLoader, arrayOf(ExperimentManager::class.java)) { _, method, args ->
            when (method.name) {
                "isFeatureEnabled" -> args[0] in enabledKeys
                "getFeatureVariableInteger" -> 15
                else -> null
            }
        } as ExperimentManager
        val flagManager = FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to flags))))
        return OrderDueTimeBandHelper(
            OrdersDateTimeResolver(Clock.systemUTC()),
            OrdersTimeBandsPostAcceptFeature(experiments, flagManager, CountryCode.UK),
            CheckoutDeliveryTimeBandsFeature(experiments, flagManager, CountryCode.UK)
        )
    }

    @Test
    fun aScheduledDeliveryShowsTheCheckoutBand() {
        // Only the checkout feature is on; the two calls differ only in the third argument, and
        // setting it to true drops the band.
        val helper = helper(mapOf("checkout_delivery_time_bands" to true), setOf("feature_checkout_delivery_time_bands_uk"))

        // 18:30 plus the 15 minutes the proxy returns gives 18:45 as the band's end.
        assertEquals("18:30–18:45", helper.getDueTime(dueTime, true, false, OrderStatus.PROCESSING, "Europe/London"))
        // An ASAP order has no checkout band
        assertEquals("18:30", helper.getDueTime(dueTime, true, true, OrderStatus.PROCESSING, "Europe/London"))
    }

    @Test
    fun anAcceptedDeliveryShowsTenMinutesEitherSide() {
        // Only the post-accept feature is on; the checkout flag is absent from the map, so its
        // band never applies.
        val helper = helper(mapOf("orders_time_bands_post_accept" to true), setOf("feature_orders_time_bands_post_accept_uk"))

        // An ACCEPTED order gets 18:30 minus 10 and plus 10, whatever the 15 from the proxy.
        assertEquals("18:20–18:40", helper.getDueTime(dueTime, true, true, OrderStatus.ACCEPTED, "Europe/London"))
        // With the second argument false the same accepted order shows the time alone.
        assertEquals("18:30", helper.getDueTime(dueTime, false, true, OrderStatus.ACCEPTED, "Europe/London"))
    }
}
