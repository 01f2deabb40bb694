/*
 * Android view that inflates its layout at construction, then lets callers switch to a default
 * state or to location prompts. The single action button gets its label from setSourceChecker and
 * its click behaviour from whichever of showGeolocationButton or showAddressEntryButton ran last.
 * Clicks call the current callback property, so handlers can be set before or after wiring.
 */
package com.renvalio.cuisines

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renvalio.location.SuggestionSourceCheckerExt
import com.renvalio.location.source
import com.renvalio.location.util.SuggestionSourceChecker
import com.renvalio.widget.MultiView

class PopularCuisinesWidget(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Assigned in initViews during init, so they are set before any public method runs.
     */
    private lateinit var multiView: MultiView
    private lateinit var popularCuisinesHeader: TextView
    private lateinit var findLocationButton: Button

    /**
     * Default no-ops make clicks harmless until a host assigns real handlers.
     */
    var findLocationCallback: () -> Unit = {}
    var enterAddressCallback: () -> Unit = {}

    init {
        initViews()
    }

    private fun initViews() {
        // Attaching to this lets the findViewById calls below locate the inflated children.
        LayoutInflater.from(context).inflate(R.layout.popular_cuisines_widget, this, true)
        multiView = findViewById(R.id.popular_cuisine_multiview)
        findLocationButton = findViewById(R.id.popular_cuisine_geolocate_or_enter_address_or_area)
        popularCuisinesHeader = findViewById(R.id.popular_cuisines_header)
        val cuisinesContainer: LinearLayout = findViewById(R.id.popular_cuisines_container)
    }

    fun showDefaultCollage() {
        multiView.setActiveView(R.id.popular_cuisines_no_location)
        setHeaderText()
    }

    private fun setHeaderText() {
        popularCuisinesHeader.setText(R.string.popular_cuisines_header)
    }

    fun setSourceChecker(sourceChecker: SuggestionSourceChecker) {
        // As an expression, this when must cover every source value.
        val textId = when(sourceChecker.source) {
            SuggestionSourceCheckerExt.POST_CODE -> R.string.popular_cuisines_postcode_search
            SuggestionSourceCheckerExt.GOOGLE_PLACES -> R.string.popular_cuisines_google_places_search
        }
        findLocationButton.setText(textId)
    }

    fun showGeolocationButton() {
        findLocationButton.setOnClickListener {
            findLocationCallback()
        }
    }

    fun showAddressEntryButton() {
        findLocationButton.setOnClickListener {
            enterAddressCallback()
        }
    }
}
