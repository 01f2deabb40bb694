package com.renvalio.serp.cuisinesfilters.ui

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType

/**
 * Rows match by id and name, since the headers share ids with nothing but each other's names.
 */
class CuisineFiltersDiffItemCallback : DiffUtil.ItemCallback<DisplayCuisineType>() {

    override fun areItemsTheSame(oldItem: DisplayCuisineType, newItem: DisplayCuisineType) =
        oldItem.id == newItem.id && oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: DisplayCuisineType, newItem: DisplayCuisineType) = oldItem == newItem
}
