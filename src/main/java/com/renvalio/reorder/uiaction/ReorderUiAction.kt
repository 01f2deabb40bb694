/*
 * Defines the closed set of states the reorder screen reacts to: loading, a success carrying
 * forward navigation, or an error carrying backward navigation. Success and Error subclasses hold
 * only their navigation, and equality is overridden so that two instances match when they are the
 * same subclass with equal navigation.
 */
package com.renvalio.reorder.uiaction

import com.renvalio.reorder.model.ReorderNavigation

sealed class ReorderUiAction {
    /**
     * A single object, so every Loading is the same instance.
     */
    object Loading : ReorderUiAction()

    sealed class Success(val navigation: ReorderNavigation.Forward) : ReorderUiAction() {
        class WithUnavailableProducts(navigation: ReorderNavigation.Forward) : Success(navigation)
        class WithAvailableProducts(navigation: ReorderNavigation.Forward) : Success(navigation)

        /**
         * Comparing javaClass keeps WithAvailableProducts and WithUnavailableProducts with the
         * same navigation unequal; hashCode uses only navigation, which stays consistent because
         * equal objects share it.
         */
        override fun equals(other: Any?) =
            javaClass == other?.javaClass && navigation == (other as? Success)?.navigation

        override fun hashCode() = navigation.hashCode()
    }

    sealed class Error(val navigation: ReorderNavigation.Backward) : ReorderUiAction() {
        class Connection(navigation: ReorderNavigation.Backward) : Error(navigation)
        class RestaurantOffline(navigation: ReorderNavigation.Backward) : Error(navigation)
        class RestaurantTemporarilyOffline(navigation: ReorderNavigation.Backward) : Error(navigation)
        class Input(navigation: ReorderNavigation.Backward) : Error(navigation)
        class Generic(navigation: ReorderNavigation.Backward) : Error(navigation)
        class BadRequest(navigation: ReorderNavigation.Backward) : Error(navigation)
        class Unauthorized(navigation: ReorderNavigation.Backward) : Error(navigation)
        class InvalidUserAgent(navigation: ReorderNavigation.Backward) : Error(navigation)
        class NotFound(navigation: ReorderNavigation.Backward) : Error(navigation)
        class RequestTimeout(navigation: ReorderNavigation.Backward) : Error(navigation)
        class PreconditionFailed(navigation: ReorderNavigation.Backward) : Error(navigation)
        class UnsupportedMediaType(navigation: ReorderNavigation.Backward) : Error(navigation)
        class TooManyRequests(navigation: ReorderNavigation.Backward) : Error(navigation)
        class InternalServerError(navigation: ReorderNavigation.Backward) : Error(navigation)
        class UnexpectedHttpError(navigation: ReorderNavigation.Backward) : Error(navigation)

        /**
         * Same rule as Success: NotFound and BadRequest with equal navigation are unequal, while
         * two NotFound instances with equal navigation are equal.
         */
        override fun equals(other: Any?) =
            javaClass == other?.javaClass && navigation == (other as? Error)?.navigation

        override fun hashCode() = navigation.hashCode()
    }
}
