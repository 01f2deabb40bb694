/*
 * Decides which stamp card state, if any, a menu shows. With the stamp card flag off, the result
 * is null. Without the subscription check, a Basic state appears only when a "StampCard" offer
 * notification exists. With the check, an active subscription gives a Basic state, or, when a
 * status is present, a state built from the soonest unexpired reward and the in-progress card with
 * the most stamps. The injected Clock decides both subscription activity and reward expiry, and
 * date parse failures are logged and make that value null.
 */
package menu.display

import com.privomex.tellenia.api.network.StampCardRestaurantSubscriptionInfo
import com.privomex.tellenia.api.network.StampCardStatus
import crashlogging.CrashLogger
import datetime.parseInstantOrNull
import dto.OfferNotification
import featureflags.FeatureFlagManager
import flags.FeatureFlag
import java.time.Clock
import java.time.Instant
import java.time.format.DateTimeParseException
import menulogging.MenuLogger
import stampcard.InProgressCardInfo
import stampcard.RewardInfo
import stampcard.StampCardState
import stampconfig.StampCardPercentageConfig

class StampCardStateMapper(
  private val clock: Clock,
  private val menuLogger: MenuLogger,
  private val crashLogger: CrashLogger,
  private val featureFlagManager: FeatureFlagManager,
  private val stampCardPercentageConfig: StampCardPercentageConfig,
) {
  private data class RewardValueWithExpirationDate(
    val coinsValue: Int,
    val expiration: Instant,
  )

  fun getStampCardState(
    offerNotifications: List<OfferNotification>?,
    subscriptionInfo: StampCardRestaurantSubscriptionInfo?,
    stampCardStatus: StampCardStatus?,
  ): StampCardState? {
    /**
     * The Basic percentage falls back to the configured percentage when the subscription, or its
     * offer information, gives none.
     */
    val defaultState = StampCardState.Basic(percentage = getStampCardPercentage(subscriptionInfo))
    return if (featureFlagManager.isEnabled(FeatureFlag.STAMP_CARDS)) {
      if (featureFlagManager.isEnabled(FeatureFlag.MENU_STAMP_CARD_SUBSCRIPTION_CHECK)) {
        when {
          isSubscriptionActive(subscriptionInfo) && stampCardStatus != null -> buildStampCardState(stampCardStatus)
          isSubscriptionActive(subscriptionInfo) -> defaultState
          else -> null
        }
      } else {
        if (hasStampCardOffer(offerNotifications)) {
          defaultState
        } else {
          null
        }
      }
    } else {
      null
    }
  }

  private fun hasStampCardOffer(offerNotifications: List<OfferNotification>?): Boolean =
    offerNotifications?.any { it.type == "StampCard" } == true

  /**
   * The state is chosen by which of the two lookups found something, and every branch takes its
   * percentage from the status's restaurant subscription.
   */
  private fun buildStampCardState(stampCardStatus: StampCardStatus): StampCardState {
    val rewardToExpire = findRewardClosestToExpiry(stampCardStatus)
    val inProgressCardToUpdate = findInProgressCardWithMostStamps(stampCardStatus)
    val accountBalance = stampCardStatus.restaurantSubscription

    return when {
      rewardToExpire != null && inProgressCardToUpdate != null ->
        StampCardState.WithRewardAndInProgressCard(
          percentage = accountBalance.offerInformation.percentage,
          rewardInfo = rewardToExpire.toRewardInfo(),
          inProgressCard = inProgressCardToUpdate.toInProgressCard(),
        )

      rewardToExpire != null ->
        StampCardState.WithReward(
          percentage = accountBalance.offerInformation.percentage,
          rewardInfo = rewardToExpire.toRewardInfo(),
        )

      inProgressCardToUpdate != null ->
        StampCardState.WithInProgressCard(
          percentage = accountBalance.offerInformation.percentage,
          inProgressCardInfo = inProgressCardToUpdate.toInProgressCard(),
        )

      else ->
        StampCardState.Basic(accountBalance.offerInformation.percentage)
    }
  }

  private fun getStampCardPercentage(stampCardRestaurantSubscriptionInfo: StampCardRestaurantSubscriptionInfo?): Int =
    stampCardRestaurantSubscriptionInfo?.offerInformation?.percentage
      ?: stampCardPercentageConfig.percentage

  private fun isSubscriptionActive(
    subscriptionInfo: StampCardRestaurantSubscriptionInfo?,
  ): Boolean {
    subscriptionInfo ?: return false

    val parsingErrorListener = { e: DateTimeParseException ->
      menuLogger.logError("Can't parse date: $subscriptionInfo", e)
    }

    // A missing or unparseable start date means inactive, while a missing or unparseable end date
    // means the subscription has no end.
    val startTime =
      subscriptionInfo.startDate?.let { date -> parseInstantOrNull(date, parsingErrorListener) } ?: return false
    val endTime = subscriptionInfo.endDate?.let { date -> parseInstantOrNull(date, parsingErrorListener) }

    val now = clock.instant()

    // Both bounds are exclusive, so a current instant equal to startTime or endTime counts as
    // inactive.
    return now.isAfter(startTime) &&
      (
        endTime == null ||
          now.isBefore(
            endTime,
          )
      )
  }

  /**
   * coinsValue is divided by 100.0, so 250 becomes 2.5.
   */
  private fun RewardValueWithExpirationDate.toRewardInfo(): RewardInfo =
    RewardInfo(
      percentage = coinsValue / 100.0,
      expirationDate = expiration,
    )

  /**
   * collectedStampsPercentage 40 becomes 0.4; an unparseable end date is recorded and left null.
   */
  private fun StampCardStatus.StampCardInProgress.toInProgressCard(): InProgressCardInfo =
    InProgressCardInfo(
      numberOfStamps = numberOfStamps,
      stampsProgress = (collectedStampsPercentage / 100.0),
      endDate =
        endDate?.let {
          parseInstantOrNull(it) { exception ->
            crashLogger.recordException(exception)
          }
        },
    )

  /**
   * Rewards with unparseable dates are dropped, and so are those expiring at or before now. The
   * earliest remaining expiry wins, and the result is null when none remain.
   */
  private fun findRewardClosestToExpiry(stampCardStatus: StampCardStatus): RewardValueWithExpirationDate? =
    stampCardStatus.rewards.mapNotNull {
      parseInstantOrNull(it.expirationDate) { e -> crashLogger.recordException(e) }
        ?.let { instant -> RewardValueWithExpirationDate(it.coinsValue, instant) }
    }.filter {
      it.expiration.isAfter(clock.instant())
    }.minByOrNull { it.expiration }

  /**
   * On equal stamp counts, the first such card in list order is kept; an empty list gives null.
   */
  private fun findInProgressCardWithMostStamps(stampCardStatus: StampCardStatus): StampCardStatus.StampCardInProgress? =
    stampCardStatus
      .inProgressCards
      .maxByOrNull { it.numberOfStamps }
}
