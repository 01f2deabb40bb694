/*
 * Turns reorder call outcomes into ReorderResult values. Thrown errors become typed Failure cases
 * carrying retry args built from the request, and a successful response becomes an Empty or
 * NonEmpty Success depending on whether it returned items.
 */
package reorder.errors

import network.ReorderResponse
import retrofit2.HttpException
import domain.ReorderInfo
import domain.ReorderRequest
import domain.ReorderRetry
import outcome.ReorderResult

class ReorderErrorMapper {

    fun mapError(error: Throwable, params: ReorderRequest.Params): ReorderResult.Failure {
        // Retry args keep only the order id and tenant from the request.
        val args = ReorderRetry.Args(
            orderId = params.orderId,
            tenant = params.tenant,
        )
        return when (error) {
            is HttpException -> mapHttpError(error.code(), args)
            else -> ReorderResult.Failure.Exception(args)
        }
    }

    /**
     * Unlike the other failures, this one carries ReorderRetry.None, so it has no request data to
     * retry with.
     */
    fun unknownError(): ReorderResult.Failure = ReorderResult.Failure.Unknown(ReorderRetry.None)

    fun mapReorderResponse(
        reorderResponse: ReorderResponse,
        params: ReorderRequest.Params,
    ): ReorderResult.Success {
        val reorderInfo = ReorderInfo(
            restaurantId = params.restaurantId,
            basketId = reorderResponse.basket,
            consumerId = params.consumerId,
        )
        return when {
            // A basket with no items still counts as success, but as Empty.
            reorderResponse.items.isEmpty() -> ReorderResult.Success.Empty(reorderInfo)
            else -> ReorderResult.Success.NonEmpty(reorderInfo)
        }
    }

    private fun mapHttpError(code: Int, args: ReorderRetry.Args): ReorderResult.Failure {
        // Only the listed status codes get their own case. For example, 429 gives TooManyRequests,
        // while 503 falls to Unexpected.
        return when (code) {
            400 -> ReorderResult.Failure.BadRequest(args)
            401 -> ReorderResult.Failure.Unauthorized(args)
            403 -> ReorderResult.Failure.Forbidden(args)
            404 -> ReorderResult.Failure.NotFound(args)
            408 -> ReorderResult.Failure.RequestTimeout(args)
            412 -> ReorderResult.Failure.PreconditionFailed(args)
            415 -> ReorderResult.Failure.UnsupportedMediaType(args)
            429 -> ReorderResult.Failure.TooManyRequests(args)
            500 -> ReorderResult.Failure.ServerError(args)
            else -> ReorderResult.Failure.Unexpected(args)
        }
    }
}
