/*
 * Translates each ErrorState into the SuccessState used by callers. Several codes share a target,
 * so the mapping cannot be reversed. The when has no else, so a new ErrorState constant must get a
 * branch here before this compiles.
 */
package com.renvalio.checkout.api.model

fun ErrorState.toSuccessState(): SuccessState =
        when(this) {
          ErrorState.Unknown -> SuccessState.Unknown
          ErrorState.DuplicateOrder -> SuccessState.PotentialDuplicate
          ErrorState.InvalidBasket -> SuccessState.InvalidBasket
          ErrorState.InvalidRequest -> SuccessState.Unknown
          ErrorState.RestaurantOffline -> SuccessState.RestaurantOffline
          ErrorState.RestaurantTempOffline -> SuccessState.RestaurantTempOffline
          ErrorState.Unauthorized -> SuccessState.InvalidAuthToken
          ErrorState.ResourceNotFound -> SuccessState.InvalidBasket
          ErrorState.OrderNotPayable -> SuccessState.BasketNotOrderable
        }
