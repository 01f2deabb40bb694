package com.renvalio.experiment

import com.renvalio.backend.LocalBackend
import com.renvalio.di.AppComponent
import com.renvalio.serp.start.SearchStart
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Server-side experiments API from the app's start: a search from home fetches the
 * experiments the install is bucketed into; the app keeps them and sends the variant of each one
 * the backend asks for on its API requests.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExperimentApiManagerTest {

    @Test
    fun aSearchFetchesTheExperimentsWhoseVariantsThenGoOutAsHeaders() {
        SearchStart.searchFromHome(SearchStart.home(), "D02")

        val variant = AppComponent.instance.experimentApiManager().getExperimentOrNull("serp_dish_search")!!.getPartitionAsString()
        assertTrue(variant in listOf("control", "dish_search"))
        var sent: Request? = null
        val client = (AppComponent.instance.retrofit().callFactory() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }
            .build()
        client.newCall(Request.Builder().url(LocalBackend.ensureStarted() + "android/version.json").build()).execute().close()
        assertEquals(variant, sent!!.header("x-je-exp-serp_dish_search"))
    }

    @Test
    fun aNewVariantKeepsTheExperimentsHeaderAndTrackingFlags() {
        SearchStart.searchFromHome(SearchStart.home(), "D02")
        val manager = AppComponent.instance.experimentApiManager()

        manager.updateExperimentVariant("serp_dish_search", "dish_search")

        val experiment = manager.getExperimentOrNull("serp_dish_search")!!
        assertEquals(true, experiment.useBackendHttpHeaders)
        assertEquals(false, experiment.isTrackingDisabled)
    }
}
