/*
 * Groups the two injected order orchestrator service interfaces and reports whether the Kong
 * migration feature is enabled.
 */
package com.renvalio.ordersapi.service

import com.renvalio.experiment.fullstack.OrdersKongMigrationFeature
import javax.inject.Inject

@Suppress("RedundantVisibilityModifier")
public class OOService @Inject constructor(
    public val orderOrchestratorService: OrderOrchestratorService,
    public val orderOrchestratorKongService: OrderOrchestratorKongService,
    private val kongMigrationFeature: OrdersKongMigrationFeature,
) {

    /**
     * Reads the flag on every call rather than caching it.
     */
    public fun isOrdersKongEnabled(): Boolean = kongMigrationFeature.isFeatureEnabled
}
