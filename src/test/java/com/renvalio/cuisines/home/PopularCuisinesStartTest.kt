/*
 * Follows one path from a fresh app start: home's popular cuisines row, the address chooser, and
 * back to home's feed and the search results. Each asynchronous step is awaited with
 * AppStart.idleUntil, and rows and views are found with a local depth-first search. Robolectric
 * does not pass results between activities, so the chooser is built from the captured intent. Its
 * result is then handed to home by hand, followed by a reflective pause and resume so home reacts
 * as on a device.
 */
package com.renvalio.cuisines.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.cuisines.PopularCuisinesWidget
import com.renvalio.cuisines.R
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity
import com.renvalio.location.ui.dialogs.StreetNumberDialogFragment
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import com.renvalio.home.R as HomeR
import com.renvalio.location.R as LocationR

/**
 * From the app's start: with no location yet, home's feed offers popular cuisines, whose
 * button opens the places chooser (ChooseAddressActivity); a street picked there (its autocomplete and
 * place details served by the stand-in) asks for its number, then the chooser closes and home goes on
 * with that address: its feed lists the area's popular cuisines, and a cuisine tapped opens the
 * results serving it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PopularCuisinesStartTest {

    @Test
    fun homesPopularCuisinesRowTakesTheAddressFromThePlacesChooserThenListsTheAreasCuisines() {
        val home = SearchStart.home()
        val feed = home.findViewById<RecyclerView>(HomeR.id.recyclerView)
        var row: PopularCuisinesWidget? = null
        // The safe cast turns "not found yet" into null, so polling continues until the row is
        // laid out.
        AppStart.idleUntil { row = find(SearchStart.laidOut(feed)) { it is PopularCuisinesWidget } as PopularCuisinesWidget?; row != null }

        val button = row!!.findViewById<Button>(R.id.popular_cuisine_geolocate_or_enter_address_or_area)
        button.performClick()

        // Clicking switches the button to its places-search label.
        assertEquals(home.getString(R.string.popular_cuisines_google_places_search), button.text.toString())
        // The chooser was started for a result; its request code tells home the address came from
        // this row.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ChooseAddressActivity::class.java.name, started.intent.component!!.className)
        assertEquals(ChooseAddressActivity.CHOOSE_ADDRESS_FROM_POPULAR_CUISINES_REQUEST_CODE, started.requestCode)

        val chooser = Robolectric.buildActivity(ChooseAddressActivity::class.java, started.intent).setup().get()
        val address = chooser.findViewById<AutoCompleteTextView>(LocationR.id.auto_complete_search_box)
        address.setText("Plunkett")
        // Wait until the autocomplete lists the matching suggestion.
        AppStart.idleUntil { SearchStart.suggestion(address, "Oliver Plunkett Street, Cork") != null }
        // Calls the listener directly with the suggestion's position and no parent or view.
        address.onItemClickListener.onItemClick(null, null, SearchStart.suggestion(address, "Oliver Plunkett Street, Cork")!!, 0)
        // A street without a number or postcode: the chooser asks for the number.
        val form = chooser.supportFragmentManager.findFragmentById(LocationR.id.auto_complete_search_box)!!.childFragmentManager
        var number: DialogFragment? = null
        // The number dialog is shown from the child fragment manager of the fragment at the search
        // box id, so it is polled there by tag.
        AppStart.idleUntil { number = form.findFragmentByTag(StreetNumberDialogFragment.TAG) as DialogFragment?; number != null }
        number!!.requireDialog().findViewById<EditText>(LocationR.id.street_num_edit_text).setText("12")
        number!!.requireDialog().findViewById<Button>(LocationR.id.ok_button).performClick()
        // The chooser finishes itself once the numbered address is resolved.
        AppStart.idleUntil { chooser.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)

        // Home gets the result and comes back to the front, as when the chooser closes.
        shadowOf(home).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, home, "performPause")
        // Activity's own performPause and performResume are called by reflection; the Boolean and
        // String parameter types are given because the method is looked up by its exact signature.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, home, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "back"))
        // Runs the work home posted while resuming.
        shadowOf(Looper.getMainLooper()).idle()
        // The location field shows the typed number first, then the chosen street, then the
        // postcode from place details.
        assertEquals("12, Oliver Plunkett Street, Cork, T12 XK52", home.findViewById<TextView>(LocationR.id.location_input_edit_text).text.toString())

        fun cuisine(name: String) = find(SearchStart.laidOut(feed)) { it.id == HomeR.id.recommended_cuisine_name && (it as TextView).text == name }
        AppStart.idleUntil { cuisine("Sushi") != null }
        // The name's parent is the cuisine's row; that row's parent is the cuisine list.
        val sushi = cuisine("Sushi")!!.parent as View
        // The area's cuisines in the order the list shows them.
        assertEquals(listOf("Sushi", "Japanese"), AppStart.texts(sushi.parent as RecyclerView))
        sushi.performClick()
        val serp = AppStart.nextStarted(home)
        // Tapping a cuisine opens results filtered by that cuisine in the URI's query.
        assertEquals("Sushi", serp.data!!.getQueryParameter("cuisines"))
        assertEquals(listOf("Lee Sushi"), SearchStart.names(SearchStart.open(serp)))
    }

    /**
     * Pre-order, depth-first: a view is tested before its children, and the first match found is
     * returned, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
