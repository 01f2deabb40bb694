/*
 * Holds a placeholder row's binding and starts its shimmer animation when the adapter binds the
 * row.
 */
package com.renvalio.location.ui.locationsearch

import androidx.recyclerview.widget.RecyclerView
import com.renvalio.location.databinding.ItemPlaceholderBinding

class PlaceholderViewHolder(val binding: ItemPlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun startPlaceholderShimmerAnimation() {
        binding.placeholderLayout.startShimmerAnimation()
    }
}
