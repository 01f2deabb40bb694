package app.basket.display

import com.renvalio.menu.model.DisplayItemSelectorVariation

/**
 * Both flags must hold, so a variation counts only when it is in stock and not hidden.
 */
fun DisplayItemSelectorVariation.isAvailable() = isInStock && !isHidden
