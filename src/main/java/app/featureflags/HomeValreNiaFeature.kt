/*
 * Exposes HOME_RECENT_ORDER_FEEDBACK under key "feature_home_recent_order_feedback_v2", entirely
 * through factory delegation.
 */
package app.featureflags

import flags.FeatureFlag

class HomeValreNiaFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
    FeatureFlag.HOME_RECENT_ORDER_FEEDBACK,
    "feature_home_recent_order_feedback_v2"
) {
    companion object
}
