/*
 * Lists payment types with string codes, and fromValue turns a code back into an entry, so a
 * duplicate code would always resolve to the earlier entry.
 */
package app.order

enum class PaymentType(val value: String) {
    ACCOUNT_CREDIT("accountcredit"),
    APPLE_PAY("applepay"),
    CASH("cash"),
    CONECS_BIMPLI("conecs_bimpli"),
    CONECS_SODEXO("conecs_sodexo"),
    CONECS_UP("conecs_up"),
    CREDIT_CARD("creditcard"),
    EPS("eps"),
    GOOGLE_PAY("googlepay"),
    HOME_CREDIT_CARD("home_creditcard"),
    HOME_DEBIT_CARD("home_debitcard"),
    JET_PAY("lanralia"),
    PAY_PAL("paypal"),
    PAY_PAL_BRAINTREE("paypal_braintree"),
    SOFORT("sofort"),
    VOUCHER("voucher"),
    NONE("None");

    companion object {
        // Case-insensitive lookup; unknown values map to NONE
        fun fromValue(value: String): PaymentType {
            // Scans entries in declaration order; "PAYPAL" matches PAY_PAL, not PAY_PAL_BRAINTREE,
            // because equals compares whole strings.
            return entries.find { it.value.equals(value, ignoreCase = true) } ?: NONE
        }
    }
}
