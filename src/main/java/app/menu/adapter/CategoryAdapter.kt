/*
 * Shows a list of categories with one position marked as selected, handing each row's id, name,
 * the selected position and the row's own position to the SectionHeaderPresenter to draw. A tap
 * reports the tapped category's id through onClick.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.menu.display.SectionHeaderPresenter
import app.ui.binding.ItemCategoryBinding
import com.renvalio.menu.model.DisplayCategory
import tabs.CategoryItemViewHolder

internal class CategoryAdapter(
    private val categoryBinder: SectionHeaderPresenter,
    private val onClick: (categoryId: String) -> Unit
) : ListAdapter<DisplayCategory, CategoryItemViewHolder>(CategoryDiffCallback) {

    /**
     * Starts at 0, so the first row counts as selected until setSelectedPosition is called.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        // The click handler reads bindingAdapterPosition when the tap happens, not the position
        // captured at bind time, so it reports the row's current item after list changes and
        // ignores taps on a holder that is no longer bound (NO_POSITION).
        categoryBinder.bind(
            getItem(position).id,
            getItem(position).name,
            selectedPosition,
            position,
            holder,
            onClick = {
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) onClick(getItem(currentPosition).id)
            }
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryItemViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryItemViewHolder(binding)
    }

    /**
     * Rebinds both the old and the new row so the mark moves. For example, going from 2 to 5
     * refreshes rows 2 and 5. If value equals the old position, that row is notified twice.
     */
    fun setSelectedPosition(value: Int) {
        val lastSelectedPosition = selectedPosition
        selectedPosition = value
        notifyItemChanged(lastSelectedPosition)
        notifyItemChanged(value)
    }

}
