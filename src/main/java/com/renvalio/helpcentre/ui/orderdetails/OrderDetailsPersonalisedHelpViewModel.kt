/*
 * Loads the customisation for the order details screen into customisationData as a BoomResult.
 * loadCustomisation sets Loading, then either calls the API with this object as the listener or,
 * when personalised help is off, publishes the configuration's customisation as Success. The
 * listener callbacks replace the result and rewrite isPersonalisedHelpEnabled, so each result
 * decides how the next load behaves.
 */
package com.renvalio.helpcentre.ui.orderdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.toError
import com.renvalio.error.model.toSuccess
import com.renvalio.experiment.fullstack.OrdersChapiHelpFeature
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.consumerhelp.Customisation
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.network.listener.CustomisationListener

internal class OrderDetailsPersonalisedHelpViewModel(private val helpCentreConfiguration: HelpCentreConfiguration,
                                                     private val consumerHelpApiService: ConsumerHelpApiService,
                                                     private val ordersChapiHelpFeature: OrdersChapiHelpFeature)
  : ViewModel(), CustomisationListener {

  var isOrderConfirmation: Boolean = false
  val customisationData: MutableLiveData<BoomResult<Customisation, Throwable>> = MutableLiveData()

  /**
   * This is computed once at construction, and the callbacks below change it afterwards.
   */
  var isPersonalisedHelpEnabled: Boolean =
      ordersChapiHelpFeature.isFeatureEnabled && helpCentreConfiguration.isPersonalisedHelpEnabled

  fun loadCustomisation(pOrderId: String = "") {
    // LiveData.setValue must run on the main thread, so this method and the callbacks below must
    // too.
    customisationData.value = BoomResult.loading()
    if (isPersonalisedHelpEnabled) {
      // An empty pOrderId falls back to the configured order's id, or to "" when there is no order
      // wrapper.
      val orderId = if (pOrderId.isEmpty()) helpCentreConfiguration.orderWrapper?.orderId
          ?: "" else pOrderId
      consumerHelpApiService.fetchCustomisation(orderId, null, orderConfirmation = isOrderConfirmation, sourceText = "OrderDetails", customisationListener = this)
    } else {
      // This throws if the configuration holds no customisation.
      customisationData.value = toSuccess(helpCentreConfiguration.customisation!!)
    }
  }

  override fun onCustomisationError() {
    customisationData.value = toError(Exception("Customisation API failed, order details"))
    // After a failure, later loads skip the API and use the configured customisation.
    isPersonalisedHelpEnabled = false
  }

  override fun onCustomisationLoaded(customisation: Customisation) {
    customisationData.value = toSuccess(customisation)
    // When the loaded config disables personalised help, later loads also skip the API.
    isPersonalisedHelpEnabled = customisation.config.isPersonalisedHelpEnabled
  }

}
