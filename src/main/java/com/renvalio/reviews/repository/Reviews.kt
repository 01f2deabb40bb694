/*
 * Bundles the paged review list, its paging network state and a retry callback.
 */
package com.renvalio.reviews.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.renvalio.reviews.model.Review

data class Reviews(val pagedList: LiveData<PagedList<Review>>, val networkState: LiveData<PagingNetworkState>, val retry: () -> Unit)
