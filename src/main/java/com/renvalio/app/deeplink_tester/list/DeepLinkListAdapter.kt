/*
 * Feeds a RecyclerView with one header row followed by one row per deep link in the current
 * DeepLinkContext. The header is bound from the last tapped URI and the context's region and type,
 * while each later row shows one definition. A row tap comes back through selected, which notifies
 * the DeepLinkSelectionListener, stores that entry's uri and rebinds only the header so its text
 * field shows it. setDeepLinkContext replaces the whole data set and redraws every row.
 */
package com.renvalio.app.deeplink_tester.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.app.deeplink_tester.model.DeepLinkContext
import com.renvalio.app.deeplink_tester.model.DeepLinkDef
import com.renvalio.test_uitools.deeplink_tester.R

internal class DeepLinkListAdapter(private val selectionListener: DeepLinkSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SelectionListener {

    /**
     * Starts from a default context so getItemCount has a list to read before setDeepLinkContext
     * is first called.
     */
    private var deepLinkContext: DeepLinkContext = DeepLinkContext()
    /**
     * URI of the last tapped row, passed to the header on every header bind; stays empty until a
     * row is tapped.
     */
    private var selectedUri = ""
    /**
     * -1 marks the color as not yet resolved; it is looked up once from the parent's context in
     * onCreateViewHolder and reused for every link row.
     */
    private var errorTextColor = -1
    private var defaultTextColor = -1

    // Position 0 is the header, so list entries are shifted by one
    fun getDeepLinkDef(position: Int): DeepLinkDef = deepLinkContext.deeplinkList[position - 1]

    /**
     * One extra row for the header; e.g. three links give four rows, and positions 1 to 3 map to
     * list indices 0 to 2.
     */
    override fun getItemCount(): Int = deepLinkContext.deeplinkList.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) LINK_HEADER_VIEW_TYPE else DEEPLINK_VIEW_TYPE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeepLinkViewHolder -> holder.bind(deepLink = getDeepLinkDef(position))
            is HeaderViewHolder -> holder.bind(uri = selectedUri, deepLinkContext = deepLinkContext)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (errorTextColor == -1) {
            errorTextColor = ContextCompat.getColor(parent.context, R.color.text_color_error)
        }
        if (defaultTextColor == -1) {
            defaultTextColor = ContextCompat.getColor(parent.context, R.color.text_color_default)
        }

        return if (viewType == LINK_HEADER_VIEW_TYPE) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_deeplink_lookup, parent, false)
            HeaderViewHolder(itemView, selectionListener)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_deeplink, parent, false)
            // Passes this adapter as the SelectionListener, so taps on a row come back to
            // selected.
            DeepLinkViewHolder(itemView, defaultTextColor, errorTextColor, this)
        }
    }

    /**
     * The position still counts the header, so getDeepLinkDef subtracts one; e.g. a tap at
     * position 2 picks list index 1.
     */
    override fun selected(position: Int) {
        selectionListener.deepLinkSelection()
        selectedUri = getDeepLinkDef(position).uri
        // Only the header is rebound, so the link rows keep their current views.
        notifyItemChanged(0)
    }

    fun setDeepLinkContext(deepLinkContext: DeepLinkContext) {
        this.deepLinkContext = deepLinkContext
        notifyDataSetChanged()
    }

    companion object {

        const val LINK_HEADER_VIEW_TYPE = 0
        const val DEEPLINK_VIEW_TYPE = 1
    }
}
