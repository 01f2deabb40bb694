/*
 * Produces an Accept-Language header value gated by the SERP dynamic header feature: the qualified
 * value when the feature is enabled, otherwise null.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.utilities.language.QualifyAcceptLanguageHeaderValue
import javax.inject.Inject

class DynamicAcceptLanguageHeaderValue @Inject constructor(
    private val qualifyAcceptLanguageHeaderValue: QualifyAcceptLanguageHeaderValue,
    private val serpDynamicAcceptLanguageHeaderFeature: SerpDynamicAcceptLanguageHeaderFeature
) {
    /**
     * The operator invoke lets callers write instance(), and the qualifier is not called while the
     * feature is disabled.
     */
    operator fun invoke(): String? {
        return if (serpDynamicAcceptLanguageHeaderFeature.isFeatureEnabled) {
            qualifyAcceptLanguageHeaderValue()
        } else {
            null
        }
    }
}
