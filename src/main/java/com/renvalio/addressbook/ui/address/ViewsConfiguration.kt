/*
 * Bundles the address form's elements, namely four lines, city, postcode, postcode help, address
 * name and delete, each as its UiElement subtype.
 */
package com.renvalio.addressbook.ui.address

class ViewsConfiguration(
    val line1: UiElement.Line,
    val line2: UiElement.Line,
    val line3: UiElement.Line,
    val line4: UiElement.Line,
    val city: UiElement.City,
    val postCode: UiElement.Postcode,
    val helpPostCode: UiElement.HelpPostCode,
    val addressName: UiElement.AddressName,
    val delete: UiElement.Delete
)
