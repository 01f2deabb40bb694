/*
 * Bundles a paged order list with a paging network state, and merges two LiveData streams of these
 * into one stream of bundles. combine registers both streams on a MediatorLiveData and keeps each
 * stream's latest value in a local variable captured by the observers. A bundle is then rebuilt
 * from whichever side changed plus the other side's cached value.
 */
package com.renvalio.ordersapi.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import app.order.Order

@Suppress("RedundantVisibilityModifier")
public data class PagingLiveData(
    public val pagedOrders: PagedList<Order>,
    public val pagingNetworkState: PagingNetworkState,
) {

    public companion object {

        @JvmStatic
        public fun combine(
            pagedOrders: LiveData<PagedList<Order>>,
            pagingNetworkState: LiveData<PagingNetworkState>,
        ): LiveData<PagingLiveData> {
            return MediatorLiveData<PagingLiveData>().apply {
                var pagedOrder: PagedList<Order>? = null
                var pagingNetworkStateValue: PagingNetworkState? = null

                // Emits only once both sources have delivered a value
                fun combineAndPush() {
                    if (pagingNetworkStateValue != null && pagedOrder != null) {
                        value = PagingLiveData(pagingNetworkState = pagingNetworkStateValue!!, pagedOrders = pagedOrder!!)
                    }
                }

                // Once both values have arrived, a new list alone emits a bundle that reuses the
                // last network state, and a new state alone reuses the last list.
                addSource(pagedOrders) {
                    pagedOrder = it
                    combineAndPush()
                }
                addSource(pagingNetworkState) {
                    pagingNetworkStateValue = it
                    combineAndPush()
                }
            }
        }
    }
}
