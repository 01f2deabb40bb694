/*
 * Reports whether any current status has a new config with the same status but a different nested
 * reason. For example, current (A, r1) with config A/r2 gives true, configs only for B give false,
 * and empty lists give false.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.views

import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.OrderStatusBarConfig
import com.renvalio.ordersapi.model.NestedStatusReason
import com.renvalio.ordersapi.model.OrderStatus

object SubStatusesDifferentUseCase {

    operator fun invoke(
        newStatusBarConfigs: List<OrderStatusBarConfig>,
        currentStatuses: List<Pair<OrderStatus, NestedStatusReason?>>
    ): Boolean {
        val differentSubStatuses = currentStatuses.any { currentStatus ->
            newStatusBarConfigs.any { statusBarConfig ->
                statusBarConfig.status == currentStatus.first &&
                        statusBarConfig.nestedStatusReasonConfig?.nestedStatusReason != currentStatus.second
            }
        }
        return differentSubStatuses
    }
}
