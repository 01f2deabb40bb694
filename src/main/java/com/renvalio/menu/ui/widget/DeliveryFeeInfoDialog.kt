/*
 * Shows a dialog listing delivery fee bands. newInstance attaches the argument Bundle, and
 * onAttach injects the MoneyFormatter from the host MenuActivity. onViewCreated then finds the
 * bands layout and binds the fees read from the arguments. That callback order makes both the
 * formatter and the layout ready before binding.
 */
package com.renvalio.menu.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvalio.menu.model.DisplayDeliveryFees
import com.renvalio.menu.ui.DeliveryFeesBandsLayout
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.widget.RenvaLioDialog
import javax.inject.Inject
import com.renvalio.menu.R
import com.renvalio.utilities.formatting.MoneyFormatter

class DeliveryFeeInfoDialog : RenvaLioDialog() {

  companion object {

    fun newInstance(args: Bundle): DeliveryFeeInfoDialog {
      val fragment = DeliveryFeeInfoDialog()
      fragment.arguments = args
      return fragment
    }
  }

  @Inject
  lateinit var moneyFormatter: MoneyFormatter

  private lateinit var deliveryFeesBandsLayout: DeliveryFeesBandsLayout

  /**
   * The primary button only closes the dialog.
   */
  override fun onPrimaryButtonClick() = dismiss()

  /**
   * The cast throws if the host activity is not a MenuActivity.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    (activity as MenuActivity).menuComponent.inject(this)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    deliveryFeesBandsLayout = view.findViewById(R.id.deliveryFeesBandsLayout)
    showDeliveryFees()
  }

  private fun showDeliveryFees() {
    if (arguments != null) {
      // Expects a DisplayDeliveryFees parcelable under "delivery_fees"; a missing Bundle or key
      // leaves the layout unbound.
      val deliveryFees = arguments?.getParcelable<DisplayDeliveryFees>("delivery_fees")
      if (deliveryFees != null) {
        deliveryFeesBandsLayout.bind(deliveryFees.bands, moneyFormatter)
      }
    }
  }
}
