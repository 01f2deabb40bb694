package com.renvalio.authorization.api.accounts.service.uk.model

import com.google.gson.annotations.SerializedName

/**
 * The UK sign-up body. The device details may be missing; lastName is null when the form asks
 * for one name only.
 */
data class CreateAccountRequest(
    @SerializedName("Password") val password: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("InstallationId") val installationId: String?,
    @SerializedName("ModelName") val modelName: String?,
    @SerializedName("DeviceType") val deviceType: String?,
    @SerializedName("TermsAndConditionId") val termsAndConditionId: Int,
    @SerializedName("DoesWantNewsletter") val doesWantNewsletter: Boolean
)
