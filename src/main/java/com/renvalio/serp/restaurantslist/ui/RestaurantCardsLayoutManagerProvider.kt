/*
 * Builds the grid layout managers for the restaurant list. After every layout pass, the card
 * manager dispatches an impression event to the SerpViewModel for each completely visible
 * DisplayRestaurant. Its span lookup gives view types 1 and 3 the whole row and every other item
 * one column. The placeholder manager is a plain grid with no extra behaviour.
 */
package com.renvalio.serp.restaurantslist.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.restaurantslist.ui.adapter.RestaurantCardAdapter
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.event.RestaurantImpressionEvent
import com.renvalio.serp.screen.viewmodel.SerpViewModel

object RestaurantCardsLayoutManagerProvider {

    const val ONE_COLUMN = 1

    fun createRestaurantCardsGridLayoutManager(
        context: Context?,
        columnCount: Int,
        recyclerView: RecyclerView,
        serpViewModel: SerpViewModel
    ): GridLayoutManager {

        val layoutManager = object : GridLayoutManager(context, columnCount) {
            // view type 2 marks placeholder items
            fun adapterIncludesNotPlaceholderItems(adapter: RestaurantCardAdapter): Boolean =
                adapter.itemCount > 0 && adapter.getItemViewType(0) != 2

            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
                super.onLayoutChildren(recycler, state)
                // Both bounds are NO_POSITION (-1) when nothing is completely visible, giving the
                // range -1..-1, which the position >= 0 check below skips. Impressions fire on
                // every relayout, so one item can be reported many times.
                for (position: Int in findFirstCompletelyVisibleItemPosition()..findLastCompletelyVisibleItemPosition()) {
                    val adapter = recyclerView.adapter

                    // The cast assumes the attached adapter is a RestaurantCardAdapter. The bounds
                    // check skips positions beyond a list that has shrunk.
                    if (null != adapter && adapter.itemCount > position && position >= 0)
                        (adapter as RestaurantCardAdapter).getRestaurantListItem(position)
                            .map { restaurantCardItem ->
                                if (restaurantCardItem is DisplayRestaurant)
                                    serpViewModel.dispatchUiEvent(
                                        RestaurantImpressionEvent(restaurantCardItem.id, position)
                                    )
                            }
                }
            }
        }

        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = recyclerView.adapter

                // Until real items are present (empty adapter, or a placeholder at position 0),
                // every item takes one column.
                if (adapter is RestaurantCardAdapter && layoutManager.adapterIncludesNotPlaceholderItems(adapter))
                    return try {
                        // view types 1 and 3 take the full row
                        when (adapter.getItem(position).viewTypeId) {
                            1, 3 -> columnCount
                            else -> ONE_COLUMN
                        }
                    } catch (e: Exception) {
                        // Any failure while looking up the item falls back to a single column
                        // rather than breaking layout.
                        ONE_COLUMN
                    }
                else return ONE_COLUMN
            }
        }

        return layoutManager
    }

    fun createRestaurantPlaceholdersGridLayoutManager(
        context: Context,
        columnCount: Int
    ): GridLayoutManager = object : GridLayoutManager(context, columnCount) {}

}
