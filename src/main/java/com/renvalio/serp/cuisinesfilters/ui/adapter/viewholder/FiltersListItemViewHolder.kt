/*
 * Shows the row of global filter labels and keeps them in sync with SerpViewModel. Each label is
 * tagged with its GlobalFilter, so clicks and highlighting both find the filter through the view
 * tag. A click reads whether the label shows a tick and dispatches a GlobalFilterChanged event
 * asking for the opposite state. The label is restyled only when filtersResult emits: all labels
 * are reset, then the labels in the set are ticked. The good hygiene label's layout is shown or
 * hidden from restaurantsResult, and only when the FSA feature flag is on.
 */
package com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import com.renvalio.serp.cuisinesfilters.ui.RefineFragment
import com.renvalio.serp.featureflags.FsaFilterFeature
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.otherfilters.ui.GoodHygieneFilterVisibilityChecker
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.event.GlobalFilterChanged
import com.renvalio.serp.screen.viewmodel.Result
import com.renvalio.serp.screen.viewmodel.SerpViewModel

class FiltersListItemViewHolder constructor(
    view: View,
    refineFragment: RefineFragment,
    private val serpViewModel: SerpViewModel,
    private val fsaFilterFeature: FsaFilterFeature
) : RecyclerView.ViewHolder(view) {

    private val fivePlusStarsLabel: TextView = view.findViewById(R.id.globalFilterFivePlusStarsLabel)
    private val openNowLabel: TextView = view.findViewById(R.id.globalFilterOpenNowLabel)
    private val freeDeliveryLabel: TextView = view.findViewById(R.id.globalFilterFreeDeliveryLabel)
    private val withDiscountsLabel: TextView = view.findViewById(R.id.globalFilterWithDiscountsLabel)
    private val deliveryLabel: TextView = view.findViewById(R.id.globalFilterDeliveryLabel)
    private val collectionLabel: TextView = view.findViewById(R.id.globalFilterCollectionLabel)
    private val goodHygieneLabel: TextView = view.findViewById(R.id.globalFilterGoodHygieneRestaurantLabel)
    private val goodHygieneLayout: LinearLayout = view.findViewById(R.id.globalFilterGoodHygieneRestaurant)
    private val regularFont: Typeface? = ResourcesCompat.getFont(view.context, R.font.just_eat_basis_regular)
    private val boldFont: Typeface? = ResourcesCompat.getFont(view.context, R.font.just_eat_basis_bold)

    init {
        bindClickListeners(view)
        // Tags are set before the observers are registered. highlightSelectedFilters finds labels
        // by tag, and a LiveData observer can receive the current value as soon as it is
        // registered with an active owner.
        tagLabels()

        // Both observers are bound to the fragment's lifecycle and are only registered while
        // this holder's view is attached to the window.
        observeWhileAttached(serpViewModel.filtersResult, refineFragment, Observer { results ->
            results?.let { highlightSelectedFilters(results.globalFilters) }
        })

        // Only a SUCCESS result is used, and its data is then assumed non-null. With the feature
        // flag off, the hygiene layout keeps its layout-defined visibility.
        observeWhileAttached(serpViewModel.restaurantsResult, refineFragment, Observer { results ->
            if (results != null && results.status == Result.Status.SUCCESS && fsaFilterFeature.isFeatureEnabled) {
                val data = results.data!!
                updateGoodHygieneVisibility(data.displayRestaurants)
            }
        })
    }

    /**
     * The attach listener stays on itemView for the holder's lifetime, so the observer is added
     * and removed again on each attach and detach cycle.
     */
    private fun <T> observeWhileAttached(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = data.observe(owner, observer)
            override fun onViewDetachedFromWindow(v: View) = data.removeObserver(observer)
        })
        // onViewAttachedToWindow does not fire for a view that is already attached, so the
        // observer is registered here in that case. LiveData ignores a repeated observe call with
        // the same observer and owner.
        if (itemView.isAttachedToWindow) data.observe(owner, observer)
    }

    // A label counts as selected while it shows the tick drawable on its start side
    private fun toggleFilter(view: TextView) {
        // Index 0 is the left compound drawable, where highlightSelectedFilters puts the tick. If
        // there is no drawable, the request is to select: an unticked label dispatches true, and a
        // ticked label dispatches false.
        dispatchFilterChange(view, view.compoundDrawables[0] == null)
    }

    private fun dispatchFilterChange(view: View, selected: Boolean) {
        // If the tag is missing or is not a GlobalFilter, nothing is dispatched.
        val filter = view.tag

        (filter as? GlobalFilter)?.let {
            serpViewModel.dispatchUiEvent(GlobalFilterChanged(selected, it))
        }
    }

    /**
     * The seven labels are looked up again by id in itemView. Every label is cleared, including
     * labels not named in the next filter set.
     */
    private fun resetLabelStyles() {
        val resourceList = listOf(
            R.id.globalFilterFivePlusStarsLabel,
            R.id.globalFilterOpenNowLabel,
            R.id.globalFilterFreeDeliveryLabel,
            R.id.globalFilterWithDiscountsLabel,
            R.id.globalFilterDeliveryLabel,
            R.id.globalFilterCollectionLabel,
            R.id.globalFilterGoodHygieneRestaurantLabel
        )

        resourceList.forEach {
            resetLabelStyle(itemView.findViewById(it))
        }
    }

    private fun resetLabelStyle(view: TextView) {
        // Clearing all four compound drawables also removes the tick that toggleFilter reads as
        // "selected".
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        TextViewCompat.setTextAppearance(view, R.style.TextAppearance)
        view.typeface = regularFont
    }

    private fun tagLabels() {
        collectionLabel.tag = GlobalFilter.COLLECTION
        deliveryLabel.tag = GlobalFilter.DELIVERY
        freeDeliveryLabel.tag = GlobalFilter.FREE_DELIVERY
        fivePlusStarsLabel.tag = GlobalFilter.FIVE_STAR
        withDiscountsLabel.tag = GlobalFilter.WITH_DISCOUNTS
        openNowLabel.tag = GlobalFilter.OPEN_NOW
        goodHygieneLabel.tag = GlobalFilter.GOOD_HYGIENE
    }

    /**
     * The checker's result is used directly as the View visibility constant for the whole hygiene
     * layout.
     */
    private fun updateGoodHygieneVisibility(list: List<DisplayRestaurant>) {
        goodHygieneLayout.visibility = GoodHygieneFilterVisibilityChecker.checkGoodHygieneFilterVisibility(list)
    }

    /**
     * The same seven ids as the tagged fields. Each one gets a listener that casts the clicked
     * view back to TextView, which matches because only TextView ids are listed.
     */
    private fun bindClickListeners(view: View) {
        val resourceList = listOf(
            R.id.globalFilterCollectionLabel,
            R.id.globalFilterDeliveryLabel,
            R.id.globalFilterFivePlusStarsLabel,
            R.id.globalFilterFreeDeliveryLabel,
            R.id.globalFilterOpenNowLabel,
            R.id.globalFilterWithDiscountsLabel,
            R.id.globalFilterGoodHygieneRestaurantLabel
        )

        resourceList.forEach { resId ->
            view.findViewById<TextView>(resId)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        toggleFilter((view as TextView))
                    }
                })
        }
    }

    /**
     * Resetting first removes the tick from filters that were dropped since the last emission. For
     * example, {OPEN_NOW, FIVE_STAR} resets all seven labels, then ticks those two and sets them
     * bold.
     */
    private fun highlightSelectedFilters(filters: Set<GlobalFilter>) {
        resetLabelStyles()
        filters.forEach {
            val view = itemView.findViewWithTag<TextView>(it)

            // A filter in the set with no tagged label in this row is skipped.
            if (view != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.iconography_tick_success_glaze,
                    0,
                    0,
                    0
                )
                TextViewCompat.setTextAppearance(view, R.style.TextAppearance_Medium_Selected)
                view.typeface = boldFont
            }
        }
    }
}
