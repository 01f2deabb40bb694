/*
 * Tracks the progress of one asynchronous request, starting from None.
 */
package menu.valvivan.basket

enum class LoadState { None, Loading, Success, Fail }
