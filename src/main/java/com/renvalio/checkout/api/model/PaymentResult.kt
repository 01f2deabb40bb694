/*
 * A memberless singleton, so every reference is the same instance.
 */
package com.renvalio.checkout.api.model

object PaymentResult
