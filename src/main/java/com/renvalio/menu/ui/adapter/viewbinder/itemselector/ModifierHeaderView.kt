/*
 * Contract ModifierHeaderBinder drives; most elements have a paired hide call, so each bind fully
 * resets a reused row.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

interface ModifierHeaderView {

    fun setName(name: String)

    fun showSingleChoiceRequiredSelectionType()

    fun showMultiChoiceRequiredSelectionType()

    fun showMoreRequiredSelectionType()

    fun showOptionalSelectionType()

    fun hideSelectionType()

    fun showPrice()

    fun setPositivePrice(price: String)

    /**
     * Receives an already formatted magnitude; the sign is conveyed by which setter is called.
     */
    fun setNegativePrice(price: String)

    fun hidePrice()

    fun showTick()

    fun hideTick()

    fun showErrorPrompt()

    fun hideErrorPrompt()

    fun showSelectionsRemaining(count: Int)

    fun hideSelectionsRemaining()

    fun showSurtitle(surtitle: String)

    fun hideSurtitle()

}
