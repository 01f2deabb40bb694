/*
 * Forwards every Feature call to a managed feature for the MENU_GROUP_ORDERING flag, using the
 * remote key menu_group_ordering_enabled.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

internal class MenuValviVanFeature(
  factory: Feature.FeatureFactory
) : Feature {

  /**
   * Created once at construction; every method below reads from this single delegate.
   */
  private val delegate = factory.createFeature(
    FeatureFlag.MENU_GROUP_ORDERING,
    "menu_group_ordering_enabled"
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
