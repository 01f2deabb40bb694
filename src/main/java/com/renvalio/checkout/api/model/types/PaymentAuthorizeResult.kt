/*
 * Models the outcomes of a payment authorize call as a closed hierarchy. PaymentAuthorizeError
 * wraps an optional PaymentAuthorizeFaultError, which carries fault and trace identifiers plus a
 * list of PaymentAuthorizeCommonError entries. Each subclass defines value-based equals, hashCode
 * and toString by hand over its nullable properties, so two instances are equal when every
 * property matches, nulls included. The properties are vars, so changing one after an instance
 * goes into a hash-based collection changes its hash code.
 */
package com.renvalio.checkout.api.model.types

sealed class PaymentAuthorizeResult {
    class PaymentAuthorizeFaultError protected constructor() : PaymentAuthorizeResult() {
        /**
         * The FaultId retuned with the server error.
         */
        var faultId: String? = null

        /**
         * The TraceId retuned with the server error.
         */
        var traceId: String? = null

        /**
         * The errors retuned with the payment authorize call.
         */
        var errors: List<PaymentAuthorizeCommonError>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentAuthorizeFaultError) return false

            if (faultId != other.faultId) return false
            if (traceId != other.traceId) return false
            // List equality compares elements pairwise with PaymentAuthorizeCommonError.equals and
            // is order-sensitive, so the same errors in a different order are not equal.
            if (errors != other.errors) return false
            return true
        }

        override fun hashCode(): Int {
            // A null field contributes 0. For example, a null faultId, a traceId hashing to 5 and
            // null errors give 0, then 31*0+5 = 5, then 31*5+0 = 155.
            var result = faultId?.hashCode() ?: 0
            result = 31 * result + (traceId?.hashCode() ?: 0)
            result = 31 * result + (errors?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentAuthorizeFaultError(faultId=$faultId, traceId=$traceId, errors=$errors)"
        }
    }

    class PaymentAuthorizeCommonError protected constructor() : PaymentAuthorizeResult() {
        var description: String? = null
        var displayText: String? = null
        var errorCode: String? = null
        /**
         * This property is private, yet equality, hashing and toString still include it.
         */
        private var paymentMethod: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentAuthorizeCommonError) return false

            if (description != other.description) return false
            if (displayText != other.displayText) return false
            if (errorCode != other.errorCode) return false
            if (paymentMethod != other.paymentMethod) return false

            return true
        }

        override fun hashCode(): Int {
            var result = description?.hashCode() ?: 0
            result = 31 * result + (displayText?.hashCode() ?: 0)
            result = 31 * result + (errorCode?.hashCode() ?: 0)
            result = 31 * result + (paymentMethod?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentAuthorizeCommonError(description=$description, displayText=$displayText, errorCode=$errorCode, paymentMethod=$paymentMethod)"
        }
    }

    /**
     * Equality and hashing delegate entirely to the wrapped fault. Two errors with null faults are
     * equal, and a null fault hashes to 0.
     */
    class PaymentAuthorizeError(val fault: PaymentAuthorizeFaultError?) : PaymentAuthorizeResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentAuthorizeError) return false

            if (fault != other.fault) return false

            return true
        }

        override fun hashCode(): Int {
            return fault?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PaymentAuthorizeError(fault=$fault)"
        }
    }
}
