/*
 * Fetches order details, route, status and paged history from the order orchestrator service, maps
 * each response to a domain type, and sends consumer reviews. Each call logs a thrown exception to
 * the crash logger and returns a DataSourceError failure instead of letting it escape. The
 * formatted country code goes to every service call except the route lookup. Only getOrderDetails
 * switches to the io context; the others run on the caller's context.
 */
package orders.datasource

import app.factory.ConsumerReviewMapper
import app.factory.OrderHistoryMapper
import app.factory.OrderMapper
import app.factory.RouteMapper
import app.factory.StatusMapper
import app.order.ConsumerReview
import app.order.DataSourceError
import app.order.DataSourceError.BACKEND_ERROR
import app.order.DataSourceError.ERROR_CANCELLING_JOB_IGNORE
import app.order.DataSourceError.ERROR_LOADING_ORDER_DETAILS_KONG
import app.order.DataSourceError.ERROR_LOADING_ORDER_HISTORY_LIST_KONG
import app.order.DataSourceError.ERROR_LOADING_ORDER_ROUTE_KONG
import app.order.DataSourceError.ERROR_LOADING_ORDER_STATUS_KONG
import app.order.DataSourceError.ERROR_SENDING_CONSUMER_REVIEW
import app.order.Order
import app.order.OrderHistory
import app.order.Status as OrderStatus
import app.order.Route
import com.renvalio.ordersapi.data.remote.service.OrderOrchestratorService
import country.CountryCode
import dispatchers.CoroutineContexts
import formatting.CountryCodeFormatter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import logging.CrashLogger
import result.ResultWrapper
import result.catching
import result.failure
import result.mapError
import result.onFailure
import result.success
import retrofit2.HttpException

class OrderDataSource(
    private val orderOrchestratorService: OrderOrchestratorService,
    private val crashLogger: CrashLogger,
    private val coroutineContexts: CoroutineContexts,
    private val countryCode: CountryCode,
    private val orderHistoryMapper: OrderHistoryMapper,
    private val orderMapper: OrderMapper,
    private val statusMapper: StatusMapper,
    private val routeMapper: RouteMapper,
    private val consumerReviewMapper: ConsumerReviewMapper
) {

    /**
     * This is a getter, so format runs on every use rather than once at construction.
     */
    private val formattedCountryCode: String get() = CountryCodeFormatter.format(countryCode)

    suspend fun getOrderDetails(orderId: String): ResultWrapper<DataSourceError, Order> = withContext(coroutineContexts.io) {
        // The mapper runs inside catching, so a mapping exception is logged and reported the same
        // way as a network failure.
        catching { orderMapper.map(orderOrchestratorService.getOrder(formattedCountryCode, orderId)) }
            .onFailure { error ->
                // An expired or invalid token is reported as one fixed exception
                if (error is HttpException && error.code() == 401) {
                    // Only code 401 takes this branch; a 403 or 500 is logged as the original
                    // HttpException below.
                    crashLogger.log(unauthorizedException)
                } else crashLogger.log(error)
            }
            .mapError { ERROR_LOADING_ORDER_DETAILS_KONG }
    }

    suspend fun getOrderRoute(orderId: String): ResultWrapper<DataSourceError, Route> =
        catching { routeMapper.map(orderOrchestratorService.getOrderRoute(orderId)) }
            .onFailure { crashLogger.log(it) }
            .mapError { throwable ->
                if (throwable is CancellationException) {
                    // A cancellation is still logged by onFailure above, but it maps to its own
                    // error value instead of the route load error.
                    ERROR_CANCELLING_JOB_IGNORE
                } else {
                    ERROR_LOADING_ORDER_ROUTE_KONG
                }
            }

    suspend fun getOrderStatus(orderId: String): ResultWrapper<DataSourceError, OrderStatus> =
        catching { statusMapper.map(orderOrchestratorService.getOrderStatus(formattedCountryCode, orderId)) }
            .onFailure { crashLogger.log(it) }
            .mapError { throwable ->
                if (throwable is CancellationException) {
                    // Same cancellation split as getOrderRoute, with the status load error
                    // otherwise.
                    ERROR_CANCELLING_JOB_IGNORE
                } else {
                    ERROR_LOADING_ORDER_STATUS_KONG
                }
            }

    suspend fun getOrders(pageToken: String): ResultWrapper<DataSourceError, OrderHistory> =
        catching {
            // The mapped history is kept only if every order is a takeaway order or has a
            // non-blank consumer id. Otherwise takeIf yields null and the elvis throws. An empty
            // orders list passes, since all over no elements is true.
            orderOrchestratorService.getOrders(formattedCountryCode, pageToken)
                .let { orderHistoryMapper.map(it) }
                .takeIf { orderHistory ->
                    orderHistory.orders.all {
                        (it.isTakeawayOrder || !it.consumerInfo.id.isNullOrBlank())
                    }
                }
                ?: throw IllegalArgumentException("Orders history: currentDueDate is coming null from backend")
        }.onFailure { crashLogger.log(it) }
            .mapError {
                // The validation throw above becomes BACKEND_ERROR, and so does any other
                // IllegalArgumentException, for example one from the mapper. Other errors map to
                // the history-list error.
                when (it) {
                    is IllegalArgumentException -> BACKEND_ERROR
                    else -> ERROR_LOADING_ORDER_HISTORY_LIST_KONG
                }
            }

    suspend fun sendConsumerReview(orderId: String, consumerReview: ConsumerReview): ResultWrapper<DataSourceError, Unit> {
        return try {
            val response = orderOrchestratorService.sendConsumerReview(
                countryCode = formattedCountryCode,
                orderId = orderId,
                consumerReview = consumerReviewMapper.toResponse(consumerReview)
            )
            // A non-2xx response is not thrown, so it fails without being logged.
            if (response.isSuccessful) {
                success(Unit)
            } else {
                failure(ERROR_SENDING_CONSUMER_REVIEW)
            }
        } catch (error: Throwable) {
            // Any Throwable, including one from the review mapper, is logged and gives the same
            // error as an unsuccessful response.
            crashLogger.log(error)
            failure(ERROR_SENDING_CONSUMER_REVIEW)
        }
    }
}
