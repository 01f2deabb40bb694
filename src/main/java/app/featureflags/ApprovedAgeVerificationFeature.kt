/*
 * Passes all Feature calls straight through to a managed feature created for the
 * APPROVED_AGE_VERIFICATION flag and the remote key approved_age_verification.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

internal class ApprovedAgeVerificationFeature(
  factory: Feature.FeatureFactory
) : Feature {

  /**
   * Created once at construction; the wrapper keeps no other state, so its answers are exactly the
   * delegate's.
   */
  private val delegate = factory.createFeature(
    FeatureFlag.APPROVED_AGE_VERIFICATION,
    "approved_age_verification"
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
