/*
 * View type ids that the suggestions adapter returns and switches on.
 */
package com.renvalio.location.ui.locationsearch

internal const val ITEM_TYPE_PLACEHOLDER = 0

internal const val ITEM_TYPE_SUGGESTION = 1
