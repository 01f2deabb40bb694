/*
 * Address lines, city, postcode and name as strings, with any omitted field defaulting to empty.
 */
package com.renvalio.addressbook.ui.address

data class DisplayAddress(
    val line1: String = "",
    val line2: String = "",
    val line3: String = "",
    val line4: String = "",
    val city: String = "",
    val postCode: String = "",
    val addressName: String = "")
