/*
 * Drives a one-row RecyclerView adapter for the menu landing header. showMenu replaces the list
 * with a single HeaderRow holding the Intent and DisplayMenu. onCreateViewHolder inflates the
 * header binding into a HeaderViewHolder that carries the price formatter, the loggers and the
 * coroutine scope. onBindViewHolder then reads the row back and passes it, with every click
 * listener from the constructor, to HeaderDataBinder. getItemViewType is not overridden, so every
 * row shares one view type and every holder is a HeaderViewHolder.
 */
package app.menu.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.basket.display.DisplayMenu
import app.format.PriceFormatter
import app.menu.display.HeaderDataBinder
import app.menu.logging.MenuLogger
import app.menu.model.ServiceType
import viewholder.HeaderViewHolder
import app.routing.EventLogger
import app.stampcard.StampCard
import app.ui.binding.ItemLandingPageHeaderBinding
import kotlinx.coroutines.CoroutineScope

class MenuHeaderAdapter(
    private val reviewsClickListener: () -> Unit,
    private val allergensClickListener: (String, String) -> Unit,
    private val searchClickListener: () -> Unit,
    private val stampCardInfoClickListener: (StampCard.Info) -> Unit,
    private val stampCardDetailsClickListener: (StampCard) -> Unit,
    private val deliveryFeesClickListener: () -> Unit,
    private val serviceSwitchClickListener: (ServiceType) -> Unit,
    private val addedFeeClickListener: () -> Unit,
    private val valviVanClickListener: () -> Unit,
    private val headerBinder: HeaderDataBinder,
    private val moneyFormatter: PriceFormatter,
    private val eventLogger: EventLogger,
    private val coroutineScope: CoroutineScope,
    private val menuLogger: MenuLogger
) : ListAdapter<MenuRow, RecyclerView.ViewHolder>(MenuItemDiffCallback()) {

    /**
     * Each call submits a fresh one-element list, and the ListAdapter uses MenuItemDiffCallback to
     * decide whether the existing header row is rebound.
     */
    fun showMenu(displayMenu: DisplayMenu, intent: Intent) {
        submitList(listOf(MenuRow.HeaderRow(intent, displayMenu)))
    }

    /**
     * Both values come from the same HeaderRow; submitting any other MenuRow through submitList
     * would make these casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val intent = (getItem(position) as MenuRow.HeaderRow).intent
        val displayMenu = (getItem(position) as MenuRow.HeaderRow).displayMenu
        headerBinder.bindHeader(
            intent = intent,
            displayMenu = displayMenu,
            reviewsClickListener = reviewsClickListener,
            allergensClickListener = allergensClickListener,
            searchClickListener = searchClickListener,
            stampCardInfoClickListener = stampCardInfoClickListener,
            stampCardDetailsClickListener = stampCardDetailsClickListener,
            deliveryFeesClickListener = deliveryFeesClickListener,
            serviceSwitchClickListener = serviceSwitchClickListener,
            addedFeeClickListener = addedFeeClickListener,
            valviVanClickListener = valviVanClickListener,
            vh = holder as HeaderViewHolder
        )
    }

    /**
     * viewType is ignored because the adapter only ever shows the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLandingPageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(
            binding = binding,
            moneyFormatter = moneyFormatter,
            eventLogger = eventLogger,
            coroutineScope = coroutineScope,
            menuLogger = menuLogger
        )
    }
}
