/*
 * UI event reporting whether the local cuisine-or-restaurant search field gained or lost focus.
 */
package app.events2

data class LocalCuisineOrRestaurantSearchFocusChange(val isFocused: Boolean) : UiEvent()
