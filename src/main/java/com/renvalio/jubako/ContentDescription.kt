package com.renvalio.jubako

import androidx.lifecycle.LiveData

/**
 * One row of a Jubako list: how to make its view holder, and the data it shows.
 */
class ContentDescription<T>(
    val viewHolderFactory: JubakoAdapter.HolderFactory<T>,
    val data: LiveData<T>
)
