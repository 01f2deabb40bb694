/*
 * Drives the delivery-fee area of a view from a feature flag, the fee count and the summary text.
 */
package app.menu.display

import app.menu.features.MenuDsaFeeTransparencyFlag
import com.renvalio.menu.model.DisplayDeliveryInfo

class DeliveryFeesPresenter(private val menuDsaFeeTransparencyFeature: MenuDsaFeeTransparencyFlag) {

    fun bindDeliveryFees(
        view: DeliveryFeesView,
        info: DisplayDeliveryInfo?,
        deliveryFeesClickListener: () -> Unit
    ) {
        val feesCount = info?.deliveryFees?.fees?.size
        // && binds tighter than ||, so the flag alone is enough. Otherwise a non-null count of
        // zero or one is needed, and a null info gives a null count. The summary check below runs
        // independently of this.
        val shouldShowNewTag = menuDsaFeeTransparencyFeature.isEnabled() || feesCount != null && feesCount <= 1

        if (shouldShowNewTag) {
            view.hideDeliveryFees()
        }

        if (info != null && (info.summary.title.isNotEmpty() || info.summary.subtitle.isNotEmpty())) {
            view.showDeliveryFees(info.summary, deliveryFeesClickListener)
        }
    }
}
