package com.renvalio.location.ui.searchbox

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.renvalio.di.AppComponent
import com.renvalio.location.R
import com.renvalio.location.api.recentsearch.test.FakeRecentSearchManager
import com.renvalio.location.di.ComponentFor
import com.renvalio.location.di.DaggerLocationComponent
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.ui.localAppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationFragmentTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun theSearchButtonOpensTheResultsScreenForThePostcodeTheAddressScreenSaved() {
        AppComponent.instance = localAppComponent(application)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With the app's flags (location selection and address search on), the postcode is picked on
        // the address suggestions screen, which saves it as the most recent search.
        val recentSearches = FakeRecentSearchManager()
        recentSearches.saveMostRecentSearch("EC4M 7RF")
        val fragment = LocationFragment()
        fragment.setDiComponent(
            DaggerLocationComponent.builder()
                .componentFor(ComponentFor.FRAGMENT)
                .fragment(fragment)
                .activity(activity)
                .resources(activity.resources)
                .recentSearchManager(recentSearches)
                .appComponent(AppComponent.instance)
                .build()
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        activity.findViewById<View>(R.id.location_search_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val serpIntent = shadowOf(activity).nextStartedActivity

        // The SERP screen that the manifest gives dispatcher://serp opens on that postcode;
        // SearchResultsActivityTest follows it to the results.
        assertEquals("EC4M 7RF", serpIntent.data!!.getQueryParameter("postcode"))
        assertEquals(
            SearchResultsActivity::class.java.name,
            application.packageManager.resolveActivity(serpIntent, 0)!!.activityInfo.name
        )
    }
}

