/*
 * Listens for experiment impressions whose key contains the growth feature's Optimizely feature
 * key. For each one it stores "experimentKey|variantKey" in the current Braze user's custom
 * attribute array. If the user or the user ID is missing or empty, the pair is only logged and
 * nothing is sent.
 */
package com.renvalio.braze

import com.appboy.Appboy
import com.renvalio.configuration.experiment.ExperimentImpression
import com.renvalio.configuration.experiment.ExperimentImpressionListener
import com.renvalio.experiment.fullstack.GrowthOfferFeature
import com.renvalio.logging.Logger
import javax.inject.Provider

/**
 * Sends the Optimizely variant info of matching experiment impressions to Braze
 * for identified users.
 * @param appboy A Braze instance supplier
 * @param growthFeature The [GrowthOfferFeature] we want to sync with
 */
open class OfferBrazeSynchronizationTracker constructor(
    private val appboy: Provider<Appboy>,
    private val growthFeature: GrowthOfferFeature
) : ExperimentImpressionListener {

    fun isMatchingExperiment(impression: ExperimentImpression): Boolean {
        // This is a substring match, so a feature key "offer" also matches an experiment key such
        // as "offer_v2".
        return impression.experimentKey.contains(growthFeature.optimizelyFeatureKey)
    }

    override fun onExperimentImpression(impression: ExperimentImpression) {
        if (isMatchingExperiment(impression)) {
            val combinedExperimentInfo =
                "${impression.experimentKey}|${impression.experimentVariantKey}"
            val user = appboy.get().currentUser
            val userId = user?.userId
            // A null user, a null ID and an empty ID all count as anonymous here.
            val unknownUser = userId.isNullOrEmpty()
            if (unknownUser) {
                Logger.d(TAG, "User is anonymous, not being sent to Braze, optimizely variant $combinedExperimentInfo")
            } else {
                // Sets the attribute to a one-element array holding only this pair. The user is
                // fetched again, so a null user at this point skips the write without logging.
                appboy.get().currentUser?.setCustomAttributeArray(
                    BRAZE_OPTIMIZELY_EXPERIMENT_BUCKET_FIELD,
                    arrayOf(combinedExperimentInfo)
                    )
                Logger.d(TAG, "Sending to Braze user $userId optimizely variant $combinedExperimentInfo")
            }
        }
    }

    private companion object {
        const val TAG = "OfferBrazeSynch"
    }
}
