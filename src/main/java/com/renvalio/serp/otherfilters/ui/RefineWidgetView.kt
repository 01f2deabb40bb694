/*
 * Custom LinearLayout that shows delivery and collection toggle rows, turns taps on them into
 * GlobalFilterChanged events for the view model, and reflects the current filter set back onto the
 * rows. The constructor inflates the layout and finds both rows. setup must run before
 * updateState, because it stores the view model, fills layoutList, tags each row with its
 * GlobalFilter and attaches the listeners. Each row is expected to hold an ImageView at child 0
 * and a TextView at child 1.
 */
package com.renvalio.serp.otherfilters.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.renvalio.serp.R
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.ui.event.GlobalFilterChanged
import com.renvalio.serp.screen.viewmodel.SerpViewModel

class RefineWidgetView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var serpViewModel: SerpViewModel

    private val boldTypeface: Typeface? = ResourcesCompat.getFont(getContext(), R.font.just_eat_basis_bold)
    private lateinit var layoutList: List<LinearLayout>
    private var deliveryLayout: LinearLayout
    private var collectionLayout: LinearLayout

    init {
        inflate(context, R.layout.include_refine_widget, this)
        deliveryLayout = findViewById(R.id.refineDelivery)
        collectionLayout = findViewById(R.id.refineCollection)
    }

    fun setup(serpViewModel: SerpViewModel) {
        this.serpViewModel = serpViewModel
        visibility = View.VISIBLE

        layoutList = arrayListOf(
            deliveryLayout,
            collectionLayout
        )

        tagLayouts()
        attachClickListeners()
    }

    private fun attachClickListeners() {
        layoutList.forEach { layout ->
            layout.setOnClickListener {
                // Selection is read from the row's toggle image, so a tap requests the opposite of
                // what is shown. The row itself changes only when updateState is called later.
                val toggleView = (it as ViewGroup).getChildAt(0) as ImageView
                val isLayoutSelected = toggleView.isSelected

                dispatchFilterChange(it, !isLayoutSelected)
            }
        }
    }

    private fun tagLayouts() {
        deliveryLayout.tag = GlobalFilter.DELIVERY
        collectionLayout.tag = GlobalFilter.COLLECTION
    }

    fun updateState(filters: Set<GlobalFilter>?) {
        // Every row is cleared first, so a null or empty set leaves both unselected. Only DELIVERY
        // and COLLECTION are then looked up by the tags set in setup, since other filters have no
        // row here.
        layoutList.forEach { setLayoutSelected(it, false) }

        filters?.filter { it == GlobalFilter.DELIVERY || it == GlobalFilter.COLLECTION }?.forEach { filter ->
            val layout = findViewWithTag<View>(filter) as LinearLayout
            setLayoutSelected(layout, true)
        }
    }

    private fun setLayoutSelected(layout: LinearLayout, isSelected: Boolean) {
        with(layout) {
            val textView = getChildAt(1) as TextView
            // The bold typeface is applied whether or not the row is selected; only the selected
            // flags differ.
            textView.typeface = boldTypeface

            val toggleView = getChildAt(0) as ImageView
            toggleView.isSelected = isSelected
            textView.isSelected = isSelected
            this.isSelected = isSelected
        }
    }

    private fun dispatchFilterChange(layout: View, isSelected: Boolean) {
        val filter = layout.tag as GlobalFilter
        val event = GlobalFilterChanged(isSelected, filter)
        serpViewModel.dispatchUiEvent(event)
    }
}
