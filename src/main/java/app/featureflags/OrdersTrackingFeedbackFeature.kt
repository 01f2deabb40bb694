/*
 * Forwards every Feature call to a managed feature for ORDERS_TRACKING_FEEDBACK whose remote key
 * is specific to the country code passed in.
 */
package app.featureflags

import app.countries.CountryCode
import app.countryformat.CountryCodeFormatter
import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

internal class OrdersTrackingFeedbackFeature(
  factory: Feature.FeatureFactory,
  private val countryCode: CountryCode
) : Feature {

  /**
   * The key ends with the formatted country code, so each country reads and caches its own remote
   * boolean under a separate key. The flag manager check on ORDERS_TRACKING_FEEDBACK is the same
   * for every country.
   */
  private val delegate =
    factory.createFeature(
      featureFlag = FeatureFlag.ORDERS_TRACKING_FEEDBACK,
      featureKey = "feature_order_tracking_feedback_${CountryCodeFormatter.format(countryCode)}"
    )

  override fun getInt(name: String): Int {
    return delegate.getInt(name)
  }

  override fun getString(name: String): String {
    return delegate.getString(name)
  }

  override fun getBoolean(name: String): Boolean {
    return delegate.getBoolean(name)
  }

  override fun isEnabled(): Boolean {
    return delegate.isEnabled()
  }

  override fun observeEnabled(): Flow<Boolean> {
    return delegate.observeEnabled()
  }

  companion object
}
