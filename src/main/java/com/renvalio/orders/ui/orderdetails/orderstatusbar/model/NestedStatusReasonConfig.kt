package com.renvalio.orders.ui.orderdetails.orderstatusbar.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renvalio.ordersapi.model.NestedStatusReason

/**
 * The reason block shown under a status row, e.g. a delayed driver assignment.
 */
class NestedStatusReasonConfig(
    status: NestedStatusReason,
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @DrawableRes val icon: Int
) {
    val nestedStatusReason: NestedStatusReason = status
}
