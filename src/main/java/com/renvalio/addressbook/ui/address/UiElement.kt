/*
 * Pairs each address-form element with its Requirement; ViewsConfiguration holds one per slot.
 * Each is a data class, so Line(REQUIRED) equals Line(REQUIRED) but not City(REQUIRED).
 */
package com.renvalio.addressbook.ui.address

sealed class UiElement(open val requirement: Requirement) {
    data class Line(override val requirement: Requirement) : UiElement(requirement)
    data class Postcode(override val requirement: Requirement) : UiElement(requirement)
    data class HelpPostCode(override val requirement: Requirement) : UiElement(requirement)
    data class Delete(override val requirement: Requirement) : UiElement(requirement)
    data class City(override val requirement: Requirement) : UiElement(requirement)
    data class AddressName(override val requirement: Requirement) : UiElement(requirement)
}
