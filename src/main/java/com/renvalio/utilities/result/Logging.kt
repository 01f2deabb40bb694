/*
 * Runs a callback on only the error value or only the success value, then returns the same result
 * so calls can chain.
 */
package com.renvalio.utilities.result

fun <L, R> Result<L, R>.logError(f: (L) -> Unit): Result<L, R> {
  return when (this) {
    is Result.Error -> this.also { f(it.value) }
    is Result.Success -> this
  }
}

fun <L, R> Result<L, R>.logSuccess(f: (R) -> Unit): Result<L, R> {
  return when (this) {
    is Result.Error -> this
    is Result.Success -> this.also { f(it.value) }
  }
}
