/*
 * Reads two session migration flags once, in the constructor, and stores the results; later flag
 * changes are not seen by an existing instance.
 */
package app.account.features

import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagManager

class NativeSessionMigrationFeatures(featureFlagManager: FeatureFlagManager) {
    val isNativeSessionMigrationEnabled = featureFlagManager.isEnabled(
        FeatureFlag.ACCOUNT_NATIVE_SESSION_MIGRATION_ENABLED,
    )
    val isGuestSessionMigrationEnabled = featureFlagManager.isEnabled(
        FeatureFlag.ACCOUNT_GUEST_SESSION_MIGRATION_ENABLED,
    )
}
