/*
 * Works out the build's age in days once, when the object is built, and checks that age against
 * the feature's force and recommended thresholds. Two stored timestamps limit how often checks and
 * prompts happen. The build date string must be dd-MM-yyyy, or construction throws. Both update
 * methods store midnight UTC of today, so later reads compare whole calendar days.
 */
package com.renvalio.appsupport.version

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.experiment.fullstack.BuildDateVersionCheckFeature
import com.renvalio.logging.Logger
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

open class BuildDateVersionChecker(buildDate: String, private val feature: BuildDateVersionCheckFeature, private val preferences: RenvaLioPreferences) {
    /**
     * Fixed for the object's lifetime, so an instance kept past midnight still reports the earlier
     * age.
     */
    private val daysSinceBuild: Long

    init {
        Logger.d(TAG, "init: feature enabled ${feature.isFeatureEnabled} buildDate $buildDate, forceThreshold=${feature.forceUpdateThreshold}, recommendedThreshold=${feature.recommendedUpdateThreshold}")
        daysSinceBuild = daysSinceBuildDate(buildDate)
        val lastPrompt = preferences.lastRecommendedVersionCheckTime.toLocalDate()
        Logger.d(TAG, "init: forced=${shouldForceUpdate()}, recommended=${shouldRecommendUpdate()}, daysSinceBuild $daysSinceBuild lastPrompt $lastPrompt")
    }

    private fun daysSinceBuildDate(buildDate: String): Long {
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val date = LocalDate.parse(buildDate, formatter).atStartOfDay()
        val today = LocalDate.now().atStartOfDay()
        // A build ten days old gives 10, and a build date in the future gives a negative count.
        return ChronoUnit.DAYS.between(date, today)
    }

    private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()

    /**
     * Midnight UTC of today's local date, matching the UTC read in toLocalDate.
     */
    private fun startOfTodayMillis() = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    private fun shouldPromptUser(lastPromptMillis: Long): Boolean {
        val localDate = lastPromptMillis.toLocalDate()
        val today = LocalDate.now().atStartOfDay()
        val daysSinceUserPrompt = ChronoUnit.DAYS.between(localDate, today)
        // Re-prompts only after seven or more whole days; a prompt stored today gives 0 and
        // returns false.
        val promptUser = daysSinceUserPrompt >= 7
        Logger.d(TAG, "RecommendedVersionCheckTime: PromptUser $promptUser, daysSinceUserPrompt $daysSinceUserPrompt")
        return promptUser
    }

    fun isFeatureEnabled(): Boolean = feature.isFeatureEnabled

    fun shouldDoBuildDateVersionCheck(): Boolean {
        val lastCheck = preferences.lastBuildDateVersionCheckTime.toLocalDate()
        val today = LocalDate.now()
        // Stays true on every call until updateBuildVersionCheckTime stores today's date.
        val check = lastCheck != today
        Logger.d(TAG, "shouldDoBuild: check $check, last check $lastCheck, now is $today")
        return check
    }

    fun shouldForceUpdate(): Boolean {
        return daysSinceBuild >= feature.forceUpdateThreshold
    }

    fun shouldRecommendUpdate(): Boolean =
            daysSinceBuild >= feature.recommendedUpdateThreshold && daysSinceBuild < feature.forceUpdateThreshold

    fun shouldShowVersionCheck(): Boolean {
        return shouldRecommendUpdate() && shouldPromptUser(preferences.lastRecommendedVersionCheckTime)
    }

    fun updateBuildVersionCheckTime() {
        preferences.updateLastBuildDateVersionCheckTime(startOfTodayMillis())
    }

    fun updateRecommendedVersionCheckTime() {
        preferences.updateLastRecommendedVersionCheckTime(startOfTodayMillis())
    }

    companion object {
        private const val TAG = "BuildDateVersionChecker"
    }
}
