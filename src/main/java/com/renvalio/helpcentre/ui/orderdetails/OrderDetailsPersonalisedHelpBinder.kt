/*
 * Maps each BoomResult state of a customisation onto the help buttons view. Loading shows the
 * loading state and Error disables personalised help. Success either rebuilds the buttons or
 * disables help, depending on the config flag, and null changes nothing.
 */
package com.renvalio.helpcentre.ui.orderdetails

import com.renvalio.error.model.BoomResult
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.Customisation
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpButtonsView

/**
 * Renders personalised help buttons from the loaded customisation.
 */

internal class OrderDetailsPersonalisedHelpBinder(val view: PersonalisedHelpButtonsView) {

  private fun renderCustomisation(customisation: Customisation) {
    if (customisation.config.isPersonalisedHelpEnabled) {
      // The container is cleared first so that a repeated Success does not duplicate buttons.
      view.clearContainer()
      // Null orderActions adds no buttons, yet the view is still marked enabled.
      customisation.personalisation.orderActions?.forEach { action: Action -> view.addButton(action) }
      view.personalisedHelpEnabled()
    } else {
      view.personalisedHelpDisabled()
    }
  }

  fun observeData(data: BoomResult<Customisation, Throwable>?) {
    when (data) {
      is BoomResult.Success -> renderCustomisation(data.value)
      is BoomResult.Error -> view.personalisedHelpDisabled()
      is BoomResult.Loading -> view.loadingCustomisation()
      // A null value leaves the view as it is.
      null -> Unit
    }
  }
}
