/*
 * Shows the basket as one list of four row kinds: basket lines, cross-sell, branded cross-sell and
 * the summary. ListAdapter diffs each new list through ItemDiffCallback. getItemViewType maps each
 * kind to a number that onCreateViewHolder turns into the matching holder. onBindViewHolder picks
 * the binder by holder class and hands it the row plus its listeners.
 */
package com.renvalio.menu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.menu.R
import com.renvalio.menu.domain.model.CrossSellInCarousel
import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.model.DisplayBasketItem
import com.renvalio.menu.model.DisplayBasketSummary
import com.renvalio.menu.model.DisplayBrandedCrossSell
import com.renvalio.menu.model.DisplayCrossSell
import com.renvalio.menu.ui.adapter.viewbinder.BasketItemBinder
import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryBinder
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellBinder
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellItemBinder
import com.renvalio.menu.ui.adapter.viewbinder.CrossSellBinder
import com.renvalio.menu.ui.adapter.viewholder.BasketItemViewHolders

internal class BasketAdapter(
  private val basketItemBinder: BasketItemBinder,
  private val crossSellBinder: CrossSellBinder,
  private val brandedCrossSellBinder: BrandedCrossSellBinder,
  private val basketSummaryBinder: BasketSummaryBinder,
  private val brandedCrossSellItemBinder: BrandedCrossSellItemBinder,
  private val eventTracker: EventTracker,
  private val expandItemListener: (DisplayBasketItem) -> Unit,
  private val clickListener: (DisplayBasketItem) -> Unit,
  private val crossSellClickListener: (DomainCrossSellItem) -> Unit,
  private val brandedCrossSellBoundListener: (List<DomainCrossSellItem>) -> Unit,
  private val brandedCrossSellClickListener: (CrossSellInCarousel) -> Unit
) : ListAdapter<BasketAdapterDataType, RecyclerView.ViewHolder>(ItemDiffCallback()) {

  init {
    // Stable ids stay off, so RecyclerView does not use the ids from getItemId to keep views
    // across updates.
    setHasStableIds(false)
  }

  /**
   * The getter copies the rows currently shown. The setter hands the list to submitList, which
   * diffs in the background, so a read right after a set may still return the previous rows.
   * BasketDividerItemDecoration reads this property to decide on dividers.
   */
  var basketItems: List<BasketAdapterDataType>
    get() = List(itemCount) { getItem(it) }
    set(items) = submitList(items)

  /**
   * Basket lines use their numeric product id, or 0 when it isn't a number ("12" gives 12, "a1"
   * gives 0). Each other kind gets one fixed id, shared by every row of that kind.
   */
  override fun getItemId(position: Int): Long {
    return when (val item = getItem(position)) {
      is DisplayBasketItem -> item.productId.toLongOrNull() ?: 0
      is DisplayCrossSell -> 2468013579L
      is DisplayBrandedCrossSell -> 4680135792L
      is DisplayBasketSummary -> 1234567890L
      else -> super.getItemId(position)
    }
  }

  /**
   * These numbers must match the branches of onCreateViewHolder; any other row type throws here.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is DisplayBasketItem -> 0
      is DisplayCrossSell -> 1
      is DisplayBrandedCrossSell -> 2
      is DisplayBasketSummary -> 3
      else -> error("Unknown view type: ${getItem(position).javaClass}")
    }
  }

  /**
   * Each cast relies on getItemViewType having created the holder for that row's kind; a holder of
   * any other class is left unbound.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is BasketItemViewHolders.BasketViewHolder -> {
        basketItemBinder.bind(getItem(position) as DisplayBasketItem,
          holder,
          expandItemListener,
          clickListener)
      }
      is BasketItemViewHolders.BasketCrossSellViewHolder -> {
        crossSellBinder.bind(getItem(position) as DisplayCrossSell,
          holder,
          crossSellClickListener)
      }
      is BasketItemViewHolders.BasketBrandedCrossSellViewHolder -> {
        brandedCrossSellBinder.bind(getItem(position) as DisplayBrandedCrossSell,
          holder,
          brandedCrossSellClickListener,
          brandedCrossSellBoundListener)
      }
      is BasketItemViewHolders.SummaryViewHolder -> {
        basketSummaryBinder.bind(holder.view.context, holder, getItem(position) as DisplayBasketSummary)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      0 -> {
        BasketItemViewHolders.BasketViewHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.item_basket, parent, false)
        )
      }
      1 -> {
        BasketItemViewHolders.BasketCrossSellViewHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.view_basket_cross_sell_container, parent, false) as ViewGroup
        )
      }
      2 -> {
        // Only this holder is built with extra collaborators, the branded item binder and the
        // event tracker.
        BasketItemViewHolders.BasketBrandedCrossSellViewHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.view_basket_branded_cross_sell_container, parent, false) as ViewGroup,
          brandedCrossSellItemBinder,
          eventTracker)
      }
      3 -> {
        BasketItemViewHolders.SummaryViewHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.item_basket_summary, parent, false)
        )
      }
      else -> {
        // Reached only for a view type that getItemViewType never returns.
        throw Exception("Unknown view holder type")
      }
    }
}
