/*
 * Shows the popular-cuisines prompt before any cuisines are loaded. At construction the holder
 * decides between geolocation and manual address entry and wires the widget's two button
 * callbacks. Each bind shows the matching button and the default collage, then records a
 * not-loaded impression. Each button press posts a click event and tracks the same press event;
 * only address entry also opens the address chooser.
 */
package com.renvalio.cuisines.home

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.renvalio.cuisines.PopularCuisinesTracker
import com.renvalio.cuisines.PopularCuisinesWidget
import com.renvalio.cuisines.R
import com.renvalio.jubako.JubakoViewHolder
import com.renvalio.location.SuggestionSourceCheckerExt
import com.renvalio.location.source
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity
import com.renvalio.location.util.SuggestionSourceChecker

import kotlin.jvm.JvmField

class PopularCuisinesViewHolder(
    itemView: PopularCuisinesWidget,
    private val sourceChecker: SuggestionSourceChecker,
    private val tracker: PopularCuisinesTracker
) : JubakoViewHolder<PopularCuisinesContentDescriptionProvider.PopularCuisinesData>(itemView) {

    /**
     * Fixed at construction: true only when the checker's source equals POST_CODE, so a later
     * change of source does not reach this holder.
     */
    private val useGeolocation = sourceChecker.source == SuggestionSourceCheckerExt.POST_CODE

    /**
     * Callbacks are set once here rather than in bind, so rebinding does not replace them.
     */
    init {
        itemView.findLocationCallback = createFindLocationCallback()
        itemView.enterAddressCallback = createEnterAddressCallback()
    }

    internal val useGeolocationToResolveAddress get() = useGeolocation

    /**
     * The data argument is never read, so null and the marker object bind alike; the cast cannot
     * fail because the constructor only accepts a PopularCuisinesWidget.
     */
    override fun bind(data: PopularCuisinesContentDescriptionProvider.PopularCuisinesData?) {
        val popularCuisinesWidget = itemView as PopularCuisinesWidget
        popularCuisinesWidget.setSourceChecker(sourceChecker)
        if (useGeolocation) {
            popularCuisinesWidget.showGeolocationButton()
        } else {
            popularCuisinesWidget.showAddressEntryButton()
        }
        popularCuisinesWidget.showDefaultCollage()

        tracker.trackShowPopularCuisinesNotLoaded()
    }

    private fun openAddressChooser() {
        // Requires the item view's context to be an AppCompatActivity, or the cast throws; the
        // chosen address returns to that activity's onActivityResult under the popular-cuisines
        // request code.
        val activity = itemView.context as AppCompatActivity
        activity.startActivityForResult(Intent(activity, ChooseAddressActivity::class.java), ChooseAddressActivity.CHOOSE_ADDRESS_FROM_POPULAR_CUISINES_REQUEST_CODE)
    }

    private fun createEnterAddressCallback(): () -> Unit {
        return {
            postClickEvent(R.id.popular_cuisines_enter_address)
            openAddressChooser()
            tracker.trackPressedFindPopularCuisines()
        }
    }

    /**
     * Unlike the address callback, this one starts no activity; it only posts the click and tracks
     * the press.
     */
    private fun createFindLocationCallback(): (() -> Unit) {
        return {
            postClickEvent(R.id.popular_cuisines_geolocate)
            tracker.trackPressedFindPopularCuisines()
        }
    }

    companion object {
        @JvmField
        val TAG: String = PopularCuisinesViewHolder::class.java.simpleName
    }
}
