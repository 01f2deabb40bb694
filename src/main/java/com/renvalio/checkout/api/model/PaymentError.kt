/*
 * Payment failures, extending kotlin.Error, so each is a Throwable: wrapped exceptions, optional
 * or required HTTP codes, unexpected in-flight statuses, and a singleton for a missing order.
 */
package com.renvalio.checkout.api.model

import com.renvalio.checkout.api.service.model.response.uk.InFlightOrderStatus

sealed class PaymentError : Error() {
  data class UnhandledError(
      val exception: Throwable
  ) : PaymentError()

  data class ErrorWithCode(
      val code: Int?
  ) : PaymentError()

  data class UnhandledOrderStatus(
      val inFlightOrderStatus: InFlightOrderStatus
  ) : PaymentError()

  data class HttpError(
      val code: Int
  ) : PaymentError()

  object OrderNotFound : PaymentError()
}
