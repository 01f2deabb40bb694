/*
 * Wraps a managed feature for the APPROVED_AGE_VERIFICATION_MENU flag under the remote key
 * approved_age_verification_menu, forwarding each Feature call without change.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

internal class ApprovedAgeVerificationMenuFeature(
  factory: Feature.FeatureFactory
) : Feature {

  /**
   * Obtained once from the factory at construction; every override below reads from this one
   * instance.
   */
  private val delegate = factory.createFeature(
    FeatureFlag.APPROVED_AGE_VERIFICATION_MENU,
    "approved_age_verification_menu"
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
