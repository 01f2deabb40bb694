package com.renvalio.menu.ui.adapter

/**
 * Marks the kinds of row the basket list holds: basket items, cross-sells and the summary.
 */
interface BasketAdapterDataType
