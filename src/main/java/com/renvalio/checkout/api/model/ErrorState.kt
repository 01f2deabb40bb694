/*
 * Enumerates checkout error codes, each carrying its own constant name as its code string.
 * fromValue matches by exact, case-sensitive name; any unmatched string, such as "Foo", makes
 * valueOf throw and yields Unknown.
 */
package com.renvalio.checkout.api.model

enum class ErrorState(
        val errorCode: String
) {
  Unknown("Unknown"),
  DuplicateOrder("DuplicateOrder"),
  InvalidBasket("InvalidBasket"),
  InvalidRequest("InvalidRequest"),
  RestaurantOffline("RestaurantOffline"),
  RestaurantTempOffline("RestaurantTempOffline"),
  Unauthorized("Unauthorized"),
  ResourceNotFound("ResourceNotFound"),
  OrderNotPayable("OrderNotPayable");

  companion object {
    fun fromValue(errorCode: String) : ErrorState =
            try {
              ErrorState.valueOf(errorCode)
            } catch (e: java.lang.Exception) {
              Unknown
            }
  }
}
