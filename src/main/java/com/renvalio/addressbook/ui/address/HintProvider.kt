/*
 * One hint string for each of DisplayAddress's fields except addressName.
 */
package com.renvalio.addressbook.ui.address

class HintProvider(
    val hintLine1: String,
    val hintLine2: String,
    val hintLine3: String,
    val hintLine4: String,
    val hintCity: String,
    val hintPostCode: String)
