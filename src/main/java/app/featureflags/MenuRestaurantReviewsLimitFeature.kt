/*
 * Wraps a managed feature for the MENU_RESTAURANT_REVIEWS_LIMIT flag under the remote key
 * menu_restaurant_reviews_limit and passes each Feature call straight through.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

internal class MenuRestaurantReviewsLimitFeature(
  factory: Feature.FeatureFactory
) : Feature {

  /**
   * Built once when this object is constructed; the wrapper holds no other state, so its answers
   * are the delegate's.
   */
  private val delegate = factory.createFeature(
    FeatureFlag.MENU_RESTAURANT_REVIEWS_LIMIT,
    "menu_restaurant_reviews_limit"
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
