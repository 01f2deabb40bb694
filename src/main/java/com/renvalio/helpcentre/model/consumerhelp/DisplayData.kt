/*
 * Sealed base of the help step screens; DisplayDataMapper returns its subclasses by step type.
 */
package com.renvalio.helpcentre.model.consumerhelp

sealed class DisplayData {
  abstract val header: String
  abstract val title: String
  abstract val closeButton: Action?
  abstract val event: Event?
  abstract val experimentEvent: ExperimentV2?
  open val quitFlowAction: Action? = null
}
