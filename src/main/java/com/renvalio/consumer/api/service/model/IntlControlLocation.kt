/*
 * Gson maps the service's string names onto these via SerializedName. A name not listed
 * deserialises to null.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

enum class IntlControlLocation {
    @SerializedName("None") NONE,
    @SerializedName("OptOutRegForm") OPT_OUT_REG_FORM,
    @SerializedName("OptInRegForm") OPT_IN_REG_FORM,
    @SerializedName("OptOutTermsAndConds") OPT_OUT_TERMS_AND_CONDS,
    @SerializedName("OptOutPayments") OPT_OUT_PAYMENTS
}
