/*
 * Loads order history pages from OrdersRepository by cursor for the Paging library. A null or
 * blank key means the first page. Each successful response yields its orders and the next cursor,
 * and repository errors become LoadResult.Error carrying an OrderErrorCauseException.
 */
package orders.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.order.DataSourceError
import app.order.Order
import app.order.OrderHistory
import com.renvalio.ordersapi.domain.model.OrderErrorCauseException
import repository.OrdersRepository
import wrapper.ResultWrapper

class OrderHistoryPagingSource(private val ordersRepository: OrdersRepository) : PagingSource<String, Order>() {
    /**
     * Refresh always restarts from the blank key, which load treats as the first page, instead of
     * resuming near the anchor position.
     */
    override fun getRefreshKey(state: PagingState<String, Order>): String? {
        return ""
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Order> {
        // A null key on the initial load is treated like the blank first-page key.
        val currentPage = params.key ?: ""

        return when (val result = ordersRepository.getOrders(currentPage)) {
            is ResultWrapper.Success -> {
                LoadResult.Page(
                    result.data.orders,
                    if (currentPage == "") {
                        // The first page has no previous key.
                        null
                    } else {
                        currentPage
                    },
                    if (result.data.orders.isEmpty()) {
                        null
                    } else {
                        extractCursor(result.data)
                    }
                )
            }
            is ResultWrapper.Error -> {
                when (result.error) {
                    DataSourceError.BACKEND_ERROR -> {
                        LoadResult.Error(
                            OrderErrorCauseException(DataSourceError.BACKEND_ERROR)
                        )
                    }
                    DataSourceError.NO_INTERNET -> {
                        LoadResult.Error(
                            OrderErrorCauseException(DataSourceError.NO_INTERNET)
                        )
                    }
                    DataSourceError.NOT_LOGGED_IN_ORDER_HISTORY_LIST -> {
                        LoadResult.Error(
                            OrderErrorCauseException(DataSourceError.NOT_LOGGED_IN_ORDER_HISTORY_LIST)
                        )
                    }
                    else -> {
                        // Any other DataSourceError collapses into
                        // ERROR_LOADING_ORDER_HISTORY_PAGE, while the three cases above are passed
                        // through unchanged.
                        LoadResult.Error(
                            OrderErrorCauseException(DataSourceError.ERROR_LOADING_ORDER_HISTORY_PAGE)
                        )
                    }
                }
            }
        }
    }

    private fun extractCursor(orderHistory: OrderHistory): String? {
        if (orderHistory.pagination.cursor.isNullOrBlank()) {
            return null
        } else {
            return orderHistory.pagination.cursor
        }
    }
}
