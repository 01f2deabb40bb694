/*
 * Reports whether the PubNub order-status feature flag is on; open so that subclasses can override
 * it.
 */
package com.renvalio.orders.utils

import com.renvalio.experiment.fullstack.PubNubOrderStatusFeature

open class OrdersExperimentFacilitator(
    private val pubNubOrderStatusFeature: PubNubOrderStatusFeature
) {

    open fun isPubNubOrderStatusEnabled(): Boolean {
        return pubNubOrderStatusFeature.isFeatureEnabled
    }
}
