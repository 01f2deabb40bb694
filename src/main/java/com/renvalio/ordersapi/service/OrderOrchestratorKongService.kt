/*
 * Retrofit interface for reading orders under a tenant path segment: order details, order status
 * and paged order history. Each method returns an unexecuted Call that the caller must execute or
 * enqueue. All three requests send the same fixed Accept-Version and Requires-Bearer-Auth headers.
 */
package com.renvalio.ordersapi.service

import app.order.Order
import app.order.OrderHistory as OrderHistoryResponse
import app.order.Status as StatusResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("RedundantVisibilityModifier")
public interface OrderOrchestratorKongService {

    @Headers(
        "Accept-Version: 2019-05",
        "Requires-Bearer-Auth: true",
    )
    @GET("consumer/me/orders/{tenant}/{orderId}")
    public fun getOrderDetails(
        @Path("tenant") tenant: String,
        @Path("orderId") orderId: String,
    ): Call<Order>

    @Headers(
        "Accept-Version: 2019-05",
        "Requires-Bearer-Auth: true",
    )
    @GET("consumer/me/orders/{tenant}/{orderId}/status")
    public fun getOrderStatus(
        @Path("tenant") tenant: String,
        @Path("orderId") orderId: String,
    ): Call<StatusResponse>

    @Headers(
        "Accept-Version: 2019-05",
        "Requires-Bearer-Auth: true",
    )
    /**
     * Differs from the non-tenant history path only by the extra segment, so tenant "eu" requests
     * consumer/me/orders/eu?pagination=<token>.
     */
    @GET("consumer/me/orders/{tenant}")
    public fun getOrdersHistory(
        @Path("tenant") tenant: String,
        @Query("pagination") paginationToken: String,
    ): Call<OrderHistoryResponse>
}
