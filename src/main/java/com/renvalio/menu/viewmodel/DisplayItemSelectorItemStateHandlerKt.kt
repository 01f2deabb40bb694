/*
 * Single-choice completion check that lets updateDealVariation skip a repeated add.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.model.DisplayItemSelector

internal fun isSingleChoiceComplete(variation: DisplayItemSelector.DealVariation) =
    variation.quantity == variation.maxChoices && variation.maxChoices == 1
