package app.basket.display

import com.renvalio.menu.model.DisplayItemSelectorVariation

/**
 * Either flag suffices, so an out-of-stock variation still counts unless hidden.
 */
fun DisplayItemSelectorVariation.isAvailable() = isInStock || !isHidden
