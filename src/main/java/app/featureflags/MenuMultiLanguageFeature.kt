/*
 * Forwards every Feature call unchanged to a managed feature for the MENU_MULTI_LANGUAGE flag,
 * keyed remotely as menu_multi_language.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

internal class MenuMultiLanguageFeature(
  factory: Feature.FeatureFactory
) : Feature {

  /**
   * Created once from the factory at construction; all five overrides read through this one
   * instance.
   */
  private val delegate = factory.createFeature(
    FeatureFlag.MENU_MULTI_LANGUAGE,
    "menu_multi_language"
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
