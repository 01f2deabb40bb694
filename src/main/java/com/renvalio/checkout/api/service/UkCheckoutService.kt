package com.renvalio.checkout.api.service

import com.renvalio.checkout.api.service.model.request.ContactDetailsUkNet
import com.renvalio.checkout.api.service.model.request.CreateOrderDetails
import com.renvalio.checkout.api.service.model.request.RequestPayWithGoogle
import com.renvalio.checkout.api.service.model.response.uk.ResponseCreateOrderNet
import com.renvalio.checkout.api.service.model.response.uk.ResponseGetFulfilmentTimeSlots
import com.renvalio.checkout.api.service.model.response.uk.ResponseInFlightOrders
import com.renvalio.checkout.api.service.model.response.uk.ResponsePayWithGoogle
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.checkout.api.service.model.response.uk.ResponseSetFulfilmentTimeSlotNet
import com.renvalio.checkout.api.service.model.response.uk.ResponseUpdateContactDetailsNet

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Checkout service
 */
interface UkCheckoutService {

	/**
	 * GET /consumer/inflight-order-status
	 */
	@GET("/consumer/inflight-order-status")
	@Headers("Requires-Bearer-Auth: true", "Accept-Version: 6")
	suspend fun getInFlightOrders(): ResponseInFlightOrders

	/**
	 * PUT /baskets/{basketId}/contactdetails
	 */
	@PUT("/baskets/{basketId}/contactdetails")
	@Headers("Requires-Bearer-Auth: true")
	suspend fun updateContactDetails(
		@Path(value = "basketId") basketId: String,
		@Body contactDetailsNet: ContactDetailsUkNet
	): ResponseUpdateContactDetailsNet

	/**
	 * GET /baskets/{basketId}/fulfilmenttimeslots
	 */
	@GET("/baskets/{basketId}/fulfilmenttimeslots")
	@Headers("Requires-Bearer-Auth: true")
	suspend fun getFulfilmentTimeSlots(
		@Path("basketId") basketId: String
	): ResponseGetFulfilmentTimeSlots

	/**
	 * PUT /baskets/{basketId}/fulfilmenttime
	 */
	@PUT("/baskets/{basketId}/fulfilmenttime")
	@Headers("Requires-Bearer-Auth: true")
	suspend fun setFulfilmentTimeSlot(
		@Path("basketId") basketId: String,
		@Query("time") time: String,
		@Query("asap") asap: Boolean
	): ResponseSetFulfilmentTimeSlotNet

	/**
	 * POST /orders
	 */
	@POST("/orders")
	@Headers("Requires-Bearer-Auth: true")
	suspend fun createOrder(
		@Body createOrderDetails: CreateOrderDetails
	): ResponseCreateOrderNet

	/**
	 * POST /orders/{orderId}/pay/google
	 */
	@POST("/orders/{orderId}/pay/google")
	@Headers("Requires-Bearer-Auth: true")
	suspend fun payWithGoogle(
		@Path(value = "orderId") orderId: String,
		@Body request: RequestPayWithGoogle
	): ResponsePayWithGoogle


	/**
	 * GET /orders/{orderId}/paymentOptions
	 */
	@GET("/orders/{orderId}/paymentOptions")
	@Headers("Requires-Bearer-Auth: true")
	suspend fun getOrderPaymentOptions(
		@Path(value = "orderId") orderId: String,
		@Query("googlePay") googlePay: Boolean,
		@Query("platform") platform: String,
		@Query("voucherCode") voucherCode: String,
        @Query("filterPaymentOptions") filterPaymentOptions: Boolean,
		@Query("selectedPaymentOption") selectedPaymentOption: String,
	): ResponsePaymentOptions

	/**
	 * GET /baskets/{basketId}/paymentOptions
	 */
	@GET("/baskets/{basketId}/paymentOptions")
	@Headers("Requires-Bearer-Auth: true")
	suspend fun getPaymentOptions(
		@Path(value = "basketId") basketId: String,
		@Query("googlePay") googlePay: Boolean,
		@Query("platform") platform: String
	): ResponsePaymentOptions
}
