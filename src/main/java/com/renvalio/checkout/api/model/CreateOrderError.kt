/*
 * Failed order creation outcomes: a mapped success state, an unmatched HTTP code, or a thrown
 * exception.
 */
package com.renvalio.checkout.api.model

sealed class CreateOrderError {

  data class StateError(
      val state: SuccessState
  ) : CreateOrderError()

  data class UnhandledHttpError(
      val code: Int
  ) : CreateOrderError()

  data class UnhandledError(
      val error: Throwable
  ) : CreateOrderError()
}
