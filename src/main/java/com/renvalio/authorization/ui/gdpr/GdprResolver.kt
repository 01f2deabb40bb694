/*
 * Decides before sign-up whether to show a marketing checkbox and how its tick is read, then
 * applies the matching preference call once the account exists. setupGdprConfiguration runs on the
 * IO context and branches on country: UK reads the marketing opt-in feature flag, while every
 * other country fetches the opt-in flow from ConsumerRepository and maps its control location. The
 * returned GdprConfiguration holds a UiGdprState for the screen and a GdprAction, which the caller
 * passes back to handleMarketingForNewlyCreatedAccount with the checkbox value after sign-up
 * succeeds.
 */
package com.renvalio.authorization.ui.gdpr

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.model.ControlLocation
import com.renvalio.consumer.api.repository.model.OptinFlow
import com.renvalio.experiment.fullstack.MarketingOptInFeature
import com.renvalio.logging.Logger
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.withContext

/**
 * Log tag from the class's simple name, used only by the DoNothing branch.
 */
private val tag = GdprResolver::class.java.simpleName

class GdprResolver(
    private val countryCode: CountryCode,
    private val consumerRepository: ConsumerRepository,
    private val coroutineContexts: CoroutineContexts,
    private val marketingOptInFeature: MarketingOptInFeature
) {
    /** Used when the opt-in flow could not be fetched: hide the field and opt in with false. **/
    private fun getFallbackConfiguration(): GdprConfiguration = GdprConfiguration(
        UiGdprState.HideMarketingOptOutField,
        GdprAction.OnlyOptinWithFalse
    )

    /**
     * UK path; both outcomes use DoNothing, so no preference call follows sign-up, and only the
     * flag decides whether an unticked avoid-marketing box appears.
     */
    private fun getFeatureConfiguration(): GdprConfiguration = when {
        marketingOptInFeature.isFeatureEnabled -> GdprConfiguration(
            UiGdprState.ShowMarketingOptOutField(
                marketingTextPrompt = MarketingTextPrompt.TICK_TO_AVOID_MARKETING,
                boxPreTickState = BoxPreTickState.NO_TICK,
                whatToSendToBackend = WhatToSendToBackend.BOOLEAN_OPPOSITE_OF_TICK
            ),
            GdprAction.DoNothing
        )
        else -> GdprConfiguration(
            UiGdprState.HideMarketingOptOutField,
            GdprAction.DoNothing
        )
    }


    /**
     * Example: OPT_IN_REG_FORM with controlDefaultValue true gives a pre-ticked receive-marketing
     * box whose value is inverted for the backend. Any other location throws
     * NoWhenBranchMatchedException, which nothing here catches.
     */
    private fun getConfigurationForFlow(flow: OptinFlow): GdprConfiguration {
        return when (flow.controlLocation) {
            // These three locations get the same hidden-box configuration as the fallback.
            ControlLocation.NONE,
            ControlLocation.OPT_OUT_PAYMENTS,
            ControlLocation.OPT_OUT_TERMS_AND_CONDS -> {
                GdprConfiguration(
                    UiGdprState.HideMarketingOptOutField,
                    GdprAction.OnlyOptinWithFalse
                )
            }
            // Pre-tick mirrors controlDefaultValue and the tick is sent as-is.
            ControlLocation.OPT_OUT_REG_FORM -> {
                GdprConfiguration(
                    UiGdprState.ShowMarketingOptOutField(
                        boxPreTickState = if (flow.controlDefaultValue) { BoxPreTickState.TICK } else { BoxPreTickState.NO_TICK },
                        marketingTextPrompt = MarketingTextPrompt.TICK_TO_AVOID_MARKETING,
                        whatToSendToBackend = WhatToSendToBackend.BOOLEAN_EQUIVALENT_OF_TICK,
                    ),
                    GdprAction.PreOptOutThenOptIn
                )
            }
            ControlLocation.OPT_IN_REG_FORM -> {
                GdprConfiguration(
                    UiGdprState.ShowMarketingOptOutField(
                        marketingTextPrompt = MarketingTextPrompt.TICK_TO_RECEIVE_MARKETING,
                        boxPreTickState = if (flow.controlDefaultValue) { BoxPreTickState.TICK } else { BoxPreTickState.NO_TICK },
                        whatToSendToBackend = WhatToSendToBackend.BOOLEAN_OPPOSITE_OF_TICK
                    ),
                    GdprAction.PreOptOutThenOptIn
                )
            }
            else -> { throw NoWhenBranchMatchedException() }
        }
    }

    /**
     * Only Result.Error yields the fallback; a successful fetch with an unmapped location still
     * throws.
     */
    internal suspend fun getApiBackedConfiguration(): GdprConfiguration {
        return when (val response = consumerRepository.getOptinFlow()) {
            is Result.Success -> {
                getConfigurationForFlow(flow = response.value)
            }
            is Result.Error -> {
                 getFallbackConfiguration()
            }
        }
    }

    /**
     * selected is read only for PreOptOutThenOptIn; the other actions ignore it.
     */
    suspend fun handleMarketingForNewlyCreatedAccount(gdprAction: GdprAction, selected: Boolean) {
        withContext(coroutineContexts.io) {
            when(gdprAction) {
                GdprAction.DoNothing -> Logger.d(tag, "UK handles marketing during the sign up api call")
                GdprAction.OnlyOptinWithFalse -> {
                    consumerRepository.updateMarketingUserOptInPreference()
                }
                is GdprAction.PreOptOutThenOptIn -> {
                    consumerRepository.updateMarketingPreOptOutPreference(selected)
                }
            }
        }
    }

    /** UK takes its configuration from the feature flag; other countries ask the API for the opt-in flow. **/
    suspend fun setupGdprConfiguration(): GdprConfiguration {
        // The IO context wraps both branches, including the repository fetch.
        return withContext(coroutineContexts.io) {
            when (countryCode) {
                CountryCode.UK -> getFeatureConfiguration()
                else -> getApiBackedConfiguration()
            }
        }
    }

}
