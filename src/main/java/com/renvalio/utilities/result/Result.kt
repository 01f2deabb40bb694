package com.renvalio.utilities.result

/**
 * Each case fixes the other side to Nothing, so covariance lets it fit any Result.
 */
sealed class Result<out L, out R> {
    data class Error<out L>(val value: L) : Result<L, Nothing>()
    data class Success<out R>(val value: R) : Result<Nothing, R>()

    /**
     * The value of a Success, null for an Error.
     */
    fun orNull(): R? = when (this) {
        is Error -> null
        is Success -> value
    }
}
