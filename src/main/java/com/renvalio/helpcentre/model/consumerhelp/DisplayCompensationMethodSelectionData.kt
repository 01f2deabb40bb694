/*
 * Holds the screen content for a compensation method step: text, choice actions, and an optional
 * refund amount with its header.
 */
package com.renvalio.helpcentre.model.consumerhelp

data class DisplayCompensationMethodSelectionData(
  val iconType: IconType?,
  override val header: String,
  override val title: String,
  val body: List<String>,
  val actions: List<Action>,
  val refundAmountHeader: String?,
  val refundAmount: String?,
  override val closeButton: Action?,
  override val event: Event?,
  override val experimentEvent: ExperimentV2?,
) : DisplayData()
