/*
 * For one experiment header taken from a response, scans the colon-separated experiment records
 * stored in shared preferences. When a record's name appears inside the header name and the record
 * is not marked excluded, it logs an ExperimentV2 event. Each distinct pair of header name and
 * value is logged only once. The caller owns and locks the set; this code only reads and adds to
 * it.
 */
package com.renvalio.network

import android.content.SharedPreferences
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import javax.inject.Inject
import javax.inject.Named

private const val ACTIVE_VARIANT_KEYS_PREFERENCE_KEY = "ExperimentsForInterceptor"
private const val EXPERIMENT_NAME_FROM_PREFERENCES_INDEX = 0
private const val EXPERIMENT_ID_INDEX = 3
private const val EXPERIMENT_VERSION_INDEX = 4
private const val EXPERIMENT_IS_EXCLUDED_INDEX = 5

/**
 * Pair<String, String> is Experiment name, and Experiment variant key
 */
class LogExperimentAndAddToCacheUseCase @Inject constructor(
    @Named("CommonSharedPreferences") private val sharedPreferences: SharedPreferences,
    private val eventLogger: EventLogger,
    private val getExperimentValuesUseCase: GetExperimentValuesUseCase
) {
    operator fun invoke(
        experimentNameFromResponse: String,
        experimentValueFromResponse: String,
        experimentCache: MutableSet<Pair<String, String>>
    ) {
        // The !! relies on the empty default, so an absent key means nothing is logged.
        val activeExperimentSet = sharedPreferences.getStringSet(
            ACTIVE_VARIANT_KEYS_PREFERENCE_KEY,
            HashSet<String>()
        )!!

        activeExperimentSet.forEach { experiment ->
            if (experiment.contains(":")) {
                val experimentValues = getExperimentValuesUseCase.invoke(experiment)

                var experimentName = experimentValues[EXPERIMENT_NAME_FROM_PREFERENCES_INDEX]
                val experimentId = experimentValues[EXPERIMENT_ID_INDEX]
                val experimentVersion = experimentValues[EXPERIMENT_VERSION_INDEX]
                val isExperimentExcluded =
                    experimentValues.getOrNull(EXPERIMENT_IS_EXCLUDED_INDEX) == "true"

                // Only the text before the first hyphen is matched, so a stored name of
                // "search-v2" is compared as "search".
                if (experimentValues[EXPERIMENT_NAME_FROM_PREFERENCES_INDEX].contains("-")) {
                    experimentName =
                        experimentValues[EXPERIMENT_NAME_FROM_PREFERENCES_INDEX].split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }

                // This is a substring match: a header name of "new-search" matches a stored
                // "search".
                if (experimentNameFromResponse.contains(experimentName) && !isExperimentExcluded) {
                    val experimentTuple =
                        Pair(experimentNameFromResponse, experimentValueFromResponse)
                    if (!experimentCache.contains(experimentTuple)) {
                        experimentCache.add(experimentTuple)
                        // The record's id fills both experiment_id and experiment_parent, and the
                        // variant id is always empty.
                        eventLogger.logEvent(
                            TrackingEvent
                                .builder()
                                .setType("ExperimentV2")
                                .addData("experiment_name", experimentNameFromResponse)
                                .addData("experiment_variant_name", experimentValueFromResponse)
                                .addData("experiment_id", experimentId)
                                .addData("experiment_parent", experimentId)
                                .addData("experiment_version", experimentVersion)
                                .addData("experiment_variant_id", "")
                                .addData("experiment_platform", "experiment_api")
                                .build()
                        )
                    }
                }
            }
        }
    }
}
