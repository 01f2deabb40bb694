/*
 * Builds Result values and transforms them by mapping or chaining the success side, catching
 * thrown exceptions as errors, and collapsing a result into one value. Every function branches on
 * Error or Success, so an error passes through each success-side step untouched.
 */
@file:JvmName("ResultKt")

package com.renvalio.utilities.result

fun <L> L.error(): Result.Error<L> {
    return Result.Error(this)
}

fun <R> R.success(): Result.Success<R> {
    return Result.Success(this)
}

inline fun <L, R, R1> Result<L, R>.map(f: (R) -> R1): Result<L, R1> {
    return when (this) {
        is Result.Error -> this.value.error()
        is Result.Success -> f(this.value).success()
    }
}

fun <L, R, L1> Result<L, R>.mapError(f: (L) -> L1): Result<L1, R> {
    return when (this) {
        is Result.Error -> f(this.value).error()
        is Result.Success -> this.value.success()
    }
}

inline fun <L, R, R1> Result<L, R>.flatMap(f: (R) -> Result<L, R1>): Result<L, R1> {
    return when (this) {
        is Result.Error -> this.value.error()
        is Result.Success -> f(this.value)
    }
}

/**
 * Chains like flatMap but keeps the first value so both can be combined: Success(2), an f giving
 * Success(3) and a multiplying transformation yield Success(6), while an error from f passes
 * through map.
 */
fun <L, R, R1, R2> Result<L, R>.flatMap(
    f: (R) -> Result<L, R1>,
    transformation: (R, R1) -> R2
): Result<L, R2> {
    return when (this) {
        is Result.Error -> this.value.error()
        is Result.Success -> {
            val a = this.value
            f(a).map {
                transformation(a, it)
            }
        }
    }
}

inline fun <L, R> Result<L, R>.isError(): Boolean {
    return this is Result.Error
}

inline fun <L, R> Result<L, R>.isSuccess(): Boolean {
    return this is Result.Success
}


inline fun <R> attempt(f: () -> R): Result<Throwable, R> {
    return try {
        f().success()
    } catch (e: Throwable) {
        e.error()
    }
}

fun <L, R> attempt(errorMapper: (Throwable) -> L, f: () -> R): Result<L, R> {
    return attempt(f).mapError(errorMapper)
}

fun <L, R, R1> Result<L, R>.fold(
    ifError: (L) -> R1,
    ifSuccess: (R) -> R1
): R1 {
    return when (this) {
        is Result.Error -> ifError(this.value)
        is Result.Success -> ifSuccess(this.value)
    }
}

fun <L, R> Result<L, R>.getOrElse(o: R): R = when (this) {
    is Result.Error -> o
    is Result.Success -> this.value
}

/**
 * Lets f recover from an error, possibly into a Success; a success is rewrapped with the same
 * value.
 */
fun <L, R> Result<L, R>.handleErrorWith(f: (L) -> Result<L, R>): Result<L, R> {
    return when (this) {
        is Result.Error -> f(this.value)
        is Result.Success -> Result.Success(this.value)
    }
}
