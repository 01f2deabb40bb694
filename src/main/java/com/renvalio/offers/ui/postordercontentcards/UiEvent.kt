/*
 * Sealed root type that the post-order card visible event extends.
 */
package com.renvalio.offers.ui.postordercontentcards

sealed class UiEvent
