package com.renvalio.utilities.result

/**
 * A failed [Result] holding [value].
 */
fun <L, R> error(value: L): Result<L, R> = Result.Error(value)

/**
 * A successful [Result] holding [value].
 */
fun <L, R> success(value: R): Result<L, R> = Result.Success(value)
