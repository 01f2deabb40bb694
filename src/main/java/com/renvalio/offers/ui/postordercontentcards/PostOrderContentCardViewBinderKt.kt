/*
 * Visibility threshold, in percent, that the binder passes for post-order cards.
 */
package com.renvalio.offers.ui.postordercontentcards

const val FIFTY_ONE_PERCENT = 51F
