package com.renvalio.cuisines.home

import android.app.Application
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.cuisines.PopularCuisinesTracker
import com.renvalio.cuisines.R
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity
import com.renvalio.location.util.SuggestionSourceChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopularCuisinesViewHolderTest {

    private fun checker(googlePlaces: Boolean) = object : SuggestionSourceChecker {
        override fun isGooglePlaces() = googlePlaces
        override fun isPostcode() = !googlePlaces
    }

    @Test
    fun whereAddressesComeFromGooglePlacesTheRowsButtonOpensTheAddressChooserForItsResult() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val events = mutableListOf<TrackingEvent>()
        val holder = PopularCuisinesViewHolderFactory(checker(googlePlaces = true), PopularCuisinesTracker { events.add(it) })
            .createViewHolder(FrameLayout(activity))

        holder.bind(null)
        val button = holder.itemView.findViewById<Button>(R.id.popular_cuisine_geolocate_or_enter_address_or_area)
        button.performClick()

        assertEquals(activity.getString(R.string.popular_cuisines_google_places_search), button.text.toString())
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseAddressActivity::class.java.name, started.intent.component!!.className)
        assertEquals(ChooseAddressActivity.CHOOSE_ADDRESS_FROM_POPULAR_CUISINES_REQUEST_CODE, started.requestCode)
        // One event for the row shown, one for the tap.
        assertEquals(2, events.size)
    }
}
