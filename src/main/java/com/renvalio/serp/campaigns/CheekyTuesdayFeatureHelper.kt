/*
 * Decides whether each of three Tuesday campaign UI elements (restaurant card banner, results
 * promo banner, promo text) should show. Each shouldShow method requires the shared campaign-time
 * check and then its own feature switch. The time check reads a clock function that tests can
 * replace.
 */
package com.renvalio.serp.campaigns

import androidx.annotation.VisibleForTesting

import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.CheekyTuesdaySerpOffersFeature
import com.renvalio.experiment.fullstack.CheekyTuesdaySerpPromoTextFeature
import com.renvalio.serp.featureflags.CheekyTuesdayBannerFeature

import javax.inject.Inject

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime

class CheekyTuesdayFeatureHelper @Inject constructor(
    private val offersFeature: CheekyTuesdaySerpOffersFeature,
    private val promoTextFeature: CheekyTuesdaySerpPromoTextFeature,
    private val bannerFeature: CheekyTuesdayBannerFeature,
    private val featureFlagManager: FeatureFlagManager) {

    /**
     * Clock used by the campaign check; tests can assign a lambda returning a fixed time so the
     * result does not depend on the real day.
     */
    @VisibleForTesting
    var getDateTimeNow: () -> LocalDateTime = { LocalDateTime.now() }

    private fun isTuesdayCampaignActive(): Boolean {
        // The simulation flag is checked before the clock is read, so it turns the campaign on for
        // any day and time.
        if (featureFlagManager.isFlagEnabled(Flag.SIMULATE_TUESDAY)) {
            return true
        }

        val now = getDateTimeNow()

        if (now.dayOfWeek != DayOfWeek.TUESDAY) {
            return false
        }

        // The campaign is active strictly between 00:01 and 23:59 on a Tuesday
        val startOfToday = now.withHour(0).withMinute(1).withSecond(0)

        // Like the start bound, this keeps the nanoseconds of now, because only hour, minute and
        // second are overwritten.
        val endOfToday = now.withHour(23).withMinute(59).withSecond(0)

        // Both comparisons are strict and the bounds share the nanoseconds of now. At 00:01:00.5
        // the start equals now, so the result is false. At 00:01:01.5 the start is 00:01:00.5, so
        // the result is true. The active window therefore runs from 00:01:01 up to just before
        // 23:59:00.
        return now.isAfter(startOfToday) && now.isBefore(endOfToday)
    }

    /**
     * Both conditions must hold; the campaign check runs first, so the feature switch is only read
     * on an active Tuesday.
     */
    fun shouldShowRestaurantCardBanner(): Boolean {
        return isTuesdayCampaignActive() && offersFeature.isFeatureEnabled
    }

    fun shouldShowSerpPromoBanner(): Boolean {
        return isTuesdayCampaignActive() && bannerFeature.isFeatureEnabled
    }

    fun shouldShowSerpPromoText(): Boolean {
        return isTuesdayCampaignActive() && promoTextFeature.isFeatureEnabled
    }
}
