/*
 * Defines the contract shared by every flag wrapper: typed remote values, an on/off check and an
 * observable enabled state. It also defines the factory that ties each flag and key to the shared
 * cache, flag manager and remote config.
 */
package app.featureflags

import app.featurecache.FeatureCache
import app.featuremanagement.RemoteConfigTag
import app.flagmanagement.FeatureFlagManager
import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

interface Feature {

  fun getInt(name: String): Int

  fun getString(name: String): String

  fun getBoolean(name: String): Boolean

  fun isEnabled(): Boolean

  fun observeEnabled(): Flow<Boolean>

  class FeatureFactory(
    private val featureCache: FeatureCache,
    private val featureFlagManager: FeatureFlagManager,
    private val featureManagement: RemoteConfigTag
  ) {

    // Written by every createFeature call, so it holds only the feature created last.
    private var delegate: Feature? = null

    fun createFeature(
      featureFlag: FeatureFlag,
      featureKey: String
    ): Feature {
      return ManagedFeature(
        featureFlag,
        featureKey,
        featureCache,
        featureFlagManager,
        featureManagement
      ).also { delegate = it }
    }
  }
}
