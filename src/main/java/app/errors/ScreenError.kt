/*
 * Closed set of three error states a screen can show, carrying no data.
 */
package app.errors

sealed class ScreenError {
    data object GeneralError : ScreenError()
    data object NoInternet : ScreenError()
    data object NoResults : ScreenError()
}
