package com.renvalio.serp.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.app.ui.HomeActivity
import com.renvalio.location.R
import com.renvalio.location.ui.autocomplete.SelectLocationActivity
import com.renvalio.serp.restaurantslist.ui.adapter.RestaurantCardAdapter
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.SearchResultsActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import com.renvalio.serp.R as SerpR

/**
 * The search from the app's start, as a user makes it: home's location box, an address picked
 * from the places suggestions (the app runs as IE, with location selection on), its form saved,
 * and the results screen that home then opens. Tests using it carry
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`.
 */
object SearchStart {

    fun home(vararg debugVariants: Pair<String, String>): HomeActivity = AppStart.openHome(AppStart.boot(*debugVariants))

    /** Types [typed] in the address box home opens, picks the suggestion holding it and saves the address. */
    fun searchFromHome(home: HomeActivity, typed: String): SearchResultsActivity = searchFromHome(home) { address ->
        address.setText(typed)
        AppStart.idleUntil { suggestion(address, typed) != null }
        suggestion(address, typed)!!
    }

    /**
     * Taps home's address box, picks the suggestion [pick] gives on the address picker it opens, saves
     * the address as found and returns the results screen home then opens.
     */
    fun searchFromHome(home: HomeActivity, pick: (AutoCompleteTextView) -> Int): SearchResultsActivity {
        val picker = tapLocationBox(home)
        val select = Robolectric.buildActivity(SelectLocationActivity::class.java, picker.intent).setup().get()
        val address = select.findViewById<AutoCompleteTextView>(R.id.auto_complete_search_box)
        address.onItemClickListener.onItemClick(null, null, pick(address), 0)
        AppStart.idleUntil { select.findViewById<Button>(R.id.refine_location_save) != null }
        select.findViewById<Button>(R.id.refine_location_save).performClick()
        AppStart.idleUntil { select.isFinishing }
        shadowOf(home).receiveResult(picker.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        return open(AppStart.nextStarted(home))
    }

    /** Taps home's address box and returns the start, for a result, of the address picker it opens. */
    fun tapLocationBox(home: HomeActivity): ShadowActivity.IntentForResult {
        val box = home.findViewById<View>(R.id.location_input_edit_text)
        val now = SystemClock.uptimeMillis()
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(home).nextStartedActivityForResult
        assertNotNull("the location box opened nothing", picker)
        shadowOf(home).nextStartedActivity // the same start, in the list of plain starts
        return picker
    }

    /** The position of the address box's first suggestion holding [text], if it lists one. */
    fun suggestion(address: AutoCompleteTextView, text: String): Int? =
        (0 until address.adapter.count).firstOrNull { address.adapter.getItem(it).toString().contains(text) }

    /** The results screen the manifest gives the intent, with its first results in. */
    fun open(serp: Intent): SearchResultsActivity {
        val activity = AppStart.launch(serp) as SearchResultsActivity
        AppStart.idleUntil { restaurants(activity).isNotEmpty() }
        return activity
    }

    fun restaurants(activity: Activity): List<DisplayRestaurant> {
        val adapter = activity.findViewById<RecyclerView>(SerpR.id.serp_recycler_list)?.adapter as RestaurantCardAdapter?
            ?: return emptyList()
        return (0 until adapter.itemCount).mapNotNull { adapter.getRestaurantListItem(it).orNull() as? DisplayRestaurant }
    }

    fun restaurantAt(list: RecyclerView, position: Int) =
        (list.adapter as RestaurantCardAdapter).getRestaurantListItem(position).orNull() as? DisplayRestaurant

    fun names(activity: Activity) = restaurants(activity).map { it.name }

    /** Lays a list out at a phone's size, as the first frame would, so its rows can be tapped. */
    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }
}
