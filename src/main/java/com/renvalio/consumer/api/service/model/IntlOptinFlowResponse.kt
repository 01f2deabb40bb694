/*
 * Gson shape of the opt-in flow reply, whose settings sit one level down in OptInFlow.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlOptinFlowResponse(
    @SerializedName("OptInFlow") val optInFlow: IntlOptinFlow
)

/**
 * optInStage stays a raw string, while controlLocation is an enum that Gson can leave null despite
 * its type.
 */
data class IntlOptinFlow(
    @SerializedName("AndroidEnabled") val androidEnabled: Boolean,
    @SerializedName("AndroidSocialLoginEnabled") val androidSocialLoginEnabled: Boolean,
    @SerializedName("ControlDefaultValue") val controlDefaultValue: Boolean,
    @SerializedName("ControlLocation") val controlLocation: IntlControlLocation,
    @SerializedName("Enabled") val enabled: Boolean,
    @SerializedName("OptInStage") val optInStage: String,
    @SerializedName("SocialLoginEnabled") val socialLoginEnabled: Boolean
)
