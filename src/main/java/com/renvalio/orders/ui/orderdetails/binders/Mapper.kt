/*
 * Declares a generic single-method contract that converts one value into another type.
 */
package com.renvalio.orders.ui.orderdetails.binders

interface Mapper<I, O> {

    fun map(input: I): O
}
