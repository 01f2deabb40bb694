package app.basket.display

import com.renvalio.menu.model.DisplayItemSelectorDealGroup

// A group with a minimum of one or less is complete once anything is picked;
// otherwise the picked quantities must add up to the minimum exactly.
val DisplayItemSelectorDealGroup.isComplete: Boolean
    get() = if (minimum <= 1) {
        // With no variations, any() is false, so an empty group is never complete.
        variations.any { it.quantity > 0 }
    } else {
        // With minimum 3, quantities 2 and 1 complete the group, but 2 and 2 do not.
        variations.sumOf { it.quantity } == minimum
    }
