/*
 * Boots the app and sends a web VIEW intent limited to the app's package. It checks that the
 * deep-link dispatcher takes the intent, then follows the activity the dispatcher starts next.
 */
package com.renvalio.app.links

import android.content.Intent
import android.net.Uri
import com.renvalio.account.host.AppStart
import com.renvalio.app.ui.info.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** From the app's start: a web link opens the app on the screen its links table names. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkStartTest {

    @Test
    fun privacyPolicyLinkOpensThePrivacyPolicyPage() {
        val application = AppStart.boot()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.renvalio.example/privacy-policy"))
            .setPackage(application.packageName)
        val dispatcher = AppStart.launch(link)
        assertEquals(DeepLinkDispatcherActivity::class.java, dispatcher.javaClass)

        // The started intent carries the dispatcher's own link, which resolves to the privacy
        // policy activity.
        val page = AppStart.resolved(AppStart.nextStarted(dispatcher))

        assertEquals("dispatcher://legacy-privacy-policy", page.dataString)
        assertEquals(PrivacyPolicyActivity::class.java.name, page.component!!.className)
    }

    @Test
    fun searchLinkKeepsAnEncodedAmpersandInsideItsDishFilter() {
        val application = AppStart.boot()
        // %20 and %26 are decoded once. The postcode gets its space, and the q value keeps its
        // ampersand instead of splitting into another parameter.
        val link = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.renvalio.example/results?postcode=D02%20X285&q=fish%20%26%20chips"))
            .setPackage(application.packageName)
        val dispatcher = AppStart.launch(link)

        val results = AppStart.nextStarted(dispatcher)

        assertEquals("D02 X285", results.data!!.getQueryParameter("postcode"))
        // The q value arrives under the name filter.
        assertEquals("fish & chips", results.data!!.getQueryParameter("filter"))
    }
}
