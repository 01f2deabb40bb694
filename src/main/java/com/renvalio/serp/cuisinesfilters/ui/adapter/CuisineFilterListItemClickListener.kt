package com.renvalio.serp.cuisinesfilters.ui.adapter

/**
 * selected is the state the user asks for, the opposite of what the row showed.
 */
interface CuisineFilterListItemClickListener {
    fun onItemClick(cuisineFilterAdapterPosition: Int, selected: Boolean)
}
