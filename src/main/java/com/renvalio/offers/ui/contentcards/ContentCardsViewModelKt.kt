/*
 * Minimum time, in milliseconds, that the content cards loading state stays visible.
 */
package com.renvalio.offers.ui.contentcards

import androidx.annotation.VisibleForTesting

@VisibleForTesting
const val CONTENT_DISPLAY_DELAY_MILLIS = 1000L
