package com.renvalio.offers.ui.terms

import android.app.Application
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.renvalio.offers.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SE24 (offer terms): the terms screen opens the URL its card hands on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsAndConditionsActivityTest {

    @Test
    fun loadsTheOfferTermsUrl() {
        val intent = TermsAndConditionsActivity.getIntent(RuntimeEnvironment.getApplication(), "http://localhost:8080/offers/terms/42")

        val activity = Robolectric.buildActivity(TermsAndConditionsActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.termsAndConditionsWv)
        assertEquals("http://localhost:8080/offers/terms/42", shadowOf(webView).lastLoadedUrl)
    }
}
