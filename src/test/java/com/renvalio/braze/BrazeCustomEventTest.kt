package com.renvalio.braze

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appboy.Appboy
import com.renvalio.account.host.AppStart
import com.renvalio.orders.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.app.R as AppR

/**
 * PL12 (Braze custom events) from the app's start: an order opened from home's drawer logs its
 * engagement event to Braze, with the order's status as its property.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class BrazeCustomEventTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    @Test
    fun anOpenedOrderIsLoggedToBrazeWithItsStatus() {
        val application = AppStart.boot()
        AppStart.signIn(application, "sam.taylor@example.com", "Burger-2026")
        val orders = AppStart.launch(AppStart.openDrawerItem(AppStart.openHome(application), AppR.id.recent_orders))
        val list = orders.findViewById<RecyclerView>(R.id.orders_history_recycler_view)
        AppStart.idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount > 0
        }
        val braze = Appboy.getInstance(application)
        val before = braze.loggedCustomEvents.size

        list.getChildAt(0).performClick()
        AppStart.idleUntil { braze.loggedCustomEvents.size > before }

        assertEquals("page_order", braze.loggedCustomEvents.last())
        assertEquals(setOf("order_status"), braze.loggedCustomEventProperties.last().asMap().keys)
    }
}
