/*
 * Builds a Paging 3 pager over order history that loads 20 orders per page without placeholders
 * and exposes the result as a Flow of PagingData.
 */
package orders.history

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.order.Order
import repository.OrdersRepository
import kotlinx.coroutines.flow.Flow

class OrderHistoryPagerProvider(
    private val ordersRepository: OrdersRepository
) {

    fun getPagingData(): Flow<PagingData<Order>> {
        return getOrderHistoryPageSource()
            .flow
    }

    private fun getOrderHistoryPageSource(): Pager<String, Order> {
        // The factory makes a fresh source on each call, as Paging needs a new one after each
        // invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = { OrderHistoryPagingSource(ordersRepository) }
        )
    }
}
