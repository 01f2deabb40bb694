/*
 * Reply to updating contact details, with the orderable flag public and the user prompts internal
 * to the module.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponseUpdateContactDetailsNet internal constructor(
    @SerializedName("Orderable")
    val isOrderable: Boolean?,
    @SerializedName("UserPrompts")
    internal val userPrompts: List<UserPromptNet>?
)
