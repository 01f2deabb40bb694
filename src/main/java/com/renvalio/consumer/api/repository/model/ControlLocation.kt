/*
 * Enumerates where a control is placed, as opt-in or opt-out spots, or NONE.
 */
package com.renvalio.consumer.api.repository.model

enum class ControlLocation {
    NONE,
    OPT_OUT_REG_FORM,
    OPT_IN_REG_FORM,
    OPT_OUT_TERMS_AND_CONDS,
    OPT_OUT_PAYMENTS
}
