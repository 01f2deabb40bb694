/*
 * Backs each wrapper feature. Typed values come from remote config, with fallbacks of -1, NOT
 * FOUND and false. The feature counts as enabled only when the local flag manager allows it and a
 * remote boolean, cached per feature key, is true.
 */
package app.featureflags

import app.featurecache.FeatureCache
import app.featuremanagement.RemoteConfigTag
import app.flagmanagement.FeatureFlagManager
import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

internal class ManagedFeature(
  private val featureFlag: FeatureFlag,
  private val featureKey: String,
  private val featureCache: FeatureCache,
  private val featureFlagManager: FeatureFlagManager,
  private val featureManagement: RemoteConfigTag
) : Feature {

  /**
   * Obtained once at construction, so observeEnabled returns this same flow on every call.
   */
  private val enabledFlow = featureManagement.enabledFlow()

  override fun getInt(name: String): Int {
    return featureManagement.getInt(name) ?: -1
  }

  override fun getString(name: String): String {
    return featureManagement.getString(name) ?: "NOT FOUND"
  }

  override fun getBoolean(name: String): Boolean {
    return featureManagement.getBoolean(name) ?: false
  }

  /**
   * Short-circuits: the cache and remote config are consulted only when the flag manager allows
   * the flag, and a missing remote key counts as off.
   */
  override fun isEnabled(): Boolean = featureFlagManager.isEnabled(featureFlag) &&
    featureCache.getOrPut(featureKey) {
      featureManagement.getBoolean(featureKey) ?: false
    }

  override fun observeEnabled(): Flow<Boolean> {
    return enabledFlow
  }
}
