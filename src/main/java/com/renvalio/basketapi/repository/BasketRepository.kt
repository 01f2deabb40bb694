package com.renvalio.basketapi.repository

import arrow.core.Either

/**
 * Runs [block] when this is a failure holding [BasketError.NotFoundError], then returns this unchanged.
 */
fun <T : BasketError, Basket> Either<T, Basket>.handleNotFoundErrorWith(
    block: () -> Unit
): Either<T, Basket> {
    // Right values and any other error pass through without running block.
    if (this is Either.Left && this.a is BasketError.NotFoundError) {
        block()
    }

    return this
}
