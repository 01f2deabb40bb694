/*
 * Display operations VariationHeaderBinder drives: header name, signed price, remaining count, one
 * of three selection-type hints or none, tick and error prompt.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

interface VariationHeaderView {

    fun setName(name: String)

    fun setPositivePrice(price: String)

    fun setNegativePrice(price: String)

    fun showPrice()

    fun hidePrice()

    fun showSelectionsRemaining(count: Int)

    fun hideSelectionsRemaining()

    fun showSingleChoiceRequiredSelectionType()

    fun showMultiChoiceRequiredSelectionType()

    fun showMoreRequiredSelectionType()

    fun hideSelectionType()

    fun showTick()

    fun hideTick()

    fun showErrorPrompt()

    fun hideErrorPrompt()

}
