package com.renvalio.utilities.result

/**
 * A failed [Result] holding [value].
 */
fun <L> error(value: L): Result<L, Nothing> = Result.Error(value)

/**
 * A successful [Result] holding [value].
 */
fun <R> success(value: R): Result<Nothing, R> = Result.Success(value)
