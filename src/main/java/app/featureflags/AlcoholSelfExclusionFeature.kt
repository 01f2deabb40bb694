/*
 * Wraps a managed feature for the ALCOHOL_SELF_EXCLUSION flag under the remote key
 * feature_alcohol_self_exclusion and forwards every Feature call to it unchanged.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

internal class AlcoholSelfExclusionFeature(
  factory: Feature.FeatureFactory
) : Feature {

  /**
   * Built once when this object is constructed, so every method reads through this single
   * instance.
   */
  private val delegate = factory.createFeature(
    FeatureFlag.ALCOHOL_SELF_EXCLUSION,
    "feature_alcohol_self_exclusion"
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
