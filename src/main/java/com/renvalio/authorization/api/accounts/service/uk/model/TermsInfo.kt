/*
 * Gson model pairing a numeric terms identifier with its link.
 */
package com.renvalio.authorization.api.accounts.service.uk.model

import com.google.gson.annotations.SerializedName

data class TermsInfo(@SerializedName("Id") val id: Int, @SerializedName("Link") val link: String)
