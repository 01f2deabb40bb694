/*
 * Bundles opt-in flow settings: flags per platform and for social login, plus the control's
 * default value and location.
 */
package com.renvalio.consumer.api.repository.model

data class OptinFlow(
    val androidEnabled: Boolean,
    val androidSocialLoginEnabled: Boolean,
    val controlDefaultValue: Boolean,
    val controlLocation: ControlLocation,
    val enabled: Boolean,
    val optInStage: String,
    val socialLoginEnabled: Boolean
)
