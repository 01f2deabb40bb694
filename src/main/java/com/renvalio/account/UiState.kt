/*
 * A sealed set of UI states: Success carries typed data, Error carries a value of its own type
 * parameter while typing as UiState<Nothing>, and Loading and Default carry nothing.
 */
package com.renvalio.account

sealed class UiState<out R> {
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error<out T>(val error: T) : UiState<Nothing>()
    object Loading : UiState<Nothing>()
    object Default : UiState<Nothing>()
}
