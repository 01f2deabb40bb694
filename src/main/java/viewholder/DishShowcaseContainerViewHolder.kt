/*
 * Shows a horizontally scrolling dish list inside a menu row and acts as the DishListView of a
 * DishListPresenter. bind must run first. It installs the divider when the quick-add highlights
 * flag is on, a tracking layout manager and a new DishAdapter. It then hands the layout manager to
 * both scroll-visibility callbacks and asks the presenter to present, which calls back into
 * showDishes or showEmptyState. updateDishes re-presents through the same presenter and depends on
 * the adapter and layout manager that bind created.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.menu.adapter.DishAdapter
import app.menu.display.DishItemBinder
import app.menu.display.DishListPresenter
import app.menu.display.DishListView
import app.menu.features.MenuOneAppQuickAddHighlightsFlag
import app.routing.EventLogger
import com.renvalio.analytics.carousel.TrackingLinearLayoutManager
import com.renvalio.analytics.carousel.setupTrackingLayoutManager
import com.renvalio.menu.analytics.AnalyticsEvents
import com.renvalio.menu.model.DisplayDishItem
import iconography.IconographyFormatFactory
import image.ImageLoader
import logging.CrashLogger
import res.DrawableResources
import res.IdResources
import tracking.EventTracker
import tracking.RecyclerViewTracker

/*
 * Layout for a showcase of horizontally scrolling dishes
 */
internal data class DishShowcaseContainerViewHolder(
    private val view: View,
    private val dishShowcaseBinder: DishListPresenter,
    private val dishBinder: DishItemBinder,
    private val imageLoader: ImageLoader,
    private val eventLogger: EventLogger,
    private val eventTracker: EventTracker,
    private val crashLogger: CrashLogger,
    private val iconographyFormatFactory: IconographyFormatFactory
) : IViewHolder(view),
    DishListView {

    private val dishDivider = DividerItemDecoration(view.context, DividerItemDecoration.HORIZONTAL).apply {
        setDrawable(view.resources.getDrawable(DrawableResources.dish_showcase_divider, view.context.theme))
    }

    private val dishRecyclerView: RecyclerView = itemView.findViewById(IdResources.dishRecyclerView)
    /**
     * Assigned only in bind, so showDishes before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dishShowcaseTrackingLayoutManager: TrackingLinearLayoutManager

    /**
     * Only hides the list, so a later showDishes treats the list as newly shown and logs the shown
     * event again.
     */
    override fun showEmptyState() {
        dishRecyclerView.visibility = View.GONE
    }

    override fun showDishes(displayDishItems: List<DisplayDishItem>) {
        // The shown event fires only on a change to visible, so refreshes while the list is
        // already visible do not log it twice.
        if (dishRecyclerView.visibility != View.VISIBLE) {
            eventLogger.logEvent(AnalyticsEvents.dishShowcaseShownEvent(displayDishItems))
        }
        // The cast relies on bind having installed a DishAdapter.
        dishRecyclerView.visibility = View.VISIBLE
        (dishRecyclerView.adapter as DishAdapter)
            .updateItems(displayDishItems)
        // Tracking items are replaced with the new list on every refresh.
        dishShowcaseTrackingLayoutManager.setTrackingItems(AnalyticsEvents.dishShowcaseTrackingItems(displayDishItems))
    }

    fun bind(
        displayDishItems: List<DisplayDishItem>,
        clickListener: (DisplayDishItem, Int) -> Unit,
        addToBasketListener: (DisplayDishItem) -> Unit,
        menuOneAppQuickAddHighlightsFeature: MenuOneAppQuickAddHighlightsFlag,
        trackDishShowcaseIsVisibleAfterAppBarScroll: (TrackingLinearLayoutManager) -> Unit,
        trackDishShowcaseIsVisibleAfterNestedScrollViewScroll: (TrackingLinearLayoutManager) -> Unit,
    ) {
        with(dishRecyclerView) {
            if (menuOneAppQuickAddHighlightsFeature.isEnabled()) {
                // Removing before adding keeps exactly one divider across repeated binds, because
                // adding again would stack duplicate decorations.
                removeItemDecoration(dishDivider)
                addItemDecoration(dishDivider)
            }
            // Every bind creates a new layout manager, which replaces the one held by this field.
            dishShowcaseTrackingLayoutManager = setupTrackingLayoutManager(
                crashLogger,
                0
            )
            // A fresh adapter per bind drops items from any previous binding, and its tracker
            // reports under the id "dishShowcase".
            adapter = DishAdapter(
                dishItemPresenter = dishBinder,
                imageLoader = imageLoader,
                trackableWidgetViewHolderFactory = RecyclerViewTracker(
                    dishRecyclerView = dishRecyclerView,
                    eventTracker = eventTracker,
                    trackingId = "dishShowcase"
                ),
                clickListener = clickListener,
                preFilledListener = addToBasketListener,
                menuOneAppQuickAddHighlightsFeature = menuOneAppQuickAddHighlightsFeature,
                iconographyFormatFactory = iconographyFormatFactory,
            )
        }
        // Both scroll callbacks receive the same layout manager that was just created.
        trackDishShowcaseIsVisibleAfterAppBarScroll(dishShowcaseTrackingLayoutManager)
        trackDishShowcaseIsVisibleAfterNestedScrollViewScroll(dishShowcaseTrackingLayoutManager)
        // Presenting comes last so that showDishes finds the adapter and layout manager in place.
        dishShowcaseBinder.present(displayDishItems, this)
    }

    fun updateDishes(displayDishItems: List<DisplayDishItem>) {
        dishShowcaseBinder.present(displayDishItems, this)
    }
}
