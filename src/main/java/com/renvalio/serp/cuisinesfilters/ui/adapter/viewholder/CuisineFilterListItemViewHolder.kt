/*
 * Shows one cuisine filter row whose checked state is kept only in the tick image's visibility.
 * setName and setChecked bind the text and the state from outside. A click on the row layout reads
 * that visibility and reports the adapter position with the opposite state to the listener. The
 * row does not restyle itself on click; it changes only when setChecked is called again.
 */
package com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import com.renvalio.serp.cuisinesfilters.ui.adapter.CuisineFilterListItemClickListener

class CuisineFilterListItemViewHolder constructor(
    view: View,
    clickListener: CuisineFilterListItemClickListener
) : RecyclerView.ViewHolder(view) {

    private val filterText: TextView = view.findViewById(R.id.cuisine_filter)
    private val filterLayout: LinearLayout = view.findViewById(R.id.cuisine_filter_layout)
    private val tickImage: ImageView = view.findViewById(R.id.cuisine_filter_tick_image)
    /**
     * Both fonts are loaded once per holder, so rebinding does not look them up again.
     */
    private val regularFont: Typeface? =
        ResourcesCompat.getFont(view.context, R.font.just_eat_basis_regular)
    private val boldFont: Typeface? = ResourcesCompat.getFont(view.context, R.font.just_eat_basis_bold)

    init {
        filterLayout.setOnClickListener(createClickListener(clickListener))
    }

    fun setName(name: String) {
        filterText.text = name
    }

    /**
     * The text appearance is applied before the typeface, so the chosen font overrides any font
     * the style sets.
     */
    fun setChecked(checked: Boolean) {
        when (checked) {
            true -> {
                tickImage.visibility = View.VISIBLE
                TextViewCompat.setTextAppearance(
                    filterText,
                    R.style.TextAppearance_Medium_Selected
                )
                filterText.typeface = boldFont
            }
            false -> {
                tickImage.visibility = View.GONE
                TextViewCompat.setTextAppearance(filterText, R.style.TextAppearance)
                filterText.typeface = regularFont
            }
        }
    }

    private fun createClickListener(clickListener: CuisineFilterListItemClickListener): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A holder that has been removed, or is waiting for layout, reports NO_POSITION.
                // Such clicks are dropped, so the listener never gets -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The listener gets the requested state, not the current one. With the tick
                    // visible, the call is onItemClick(position, false).
                    val isChecked = tickImage.visibility == View.VISIBLE
                    clickListener.onItemClick(adapterPosition, !isChecked)
                }
            }
        }
    }
}
