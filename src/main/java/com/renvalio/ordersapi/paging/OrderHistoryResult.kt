/*
 * Pairs the LiveData of paged order-history results with a retry callback, so one object lets a
 * caller observe loads and re-run a failed one.
 */
package com.renvalio.ordersapi.paging

import androidx.lifecycle.LiveData

class OrderHistoryResult(
        val responseLiveData: LiveData<PagingLiveData>,
        val retry: () -> Unit
)
