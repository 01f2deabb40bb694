/*
 * Screen operations that ReorderBinder drives: the loading indicator, toasts from text or a string
 * resource, navigation to basket or order details, and finishing.
 */
package com.renvalio.reorder.uiaction

import androidx.annotation.StringRes
import com.renvalio.reorder.model.ReorderNavigation

interface ReorderUiActionView {
    fun goToBasket(navigation: ReorderNavigation.Forward)
    fun goToOrderDetails(navigation: ReorderNavigation.Backward.KnownParams)
    fun finish()
    fun showToast(message: String)
    fun showToast(@StringRes errorString: Int)
    fun showLoading()
    fun hideLoading()
}
