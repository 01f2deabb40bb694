/*
 * Keeps CheckoutRepository's simple class name in a value private to this file.
 */
package com.renvalio.checkout.api.repository

private val simpleName = CheckoutRepository::class.java.simpleName
