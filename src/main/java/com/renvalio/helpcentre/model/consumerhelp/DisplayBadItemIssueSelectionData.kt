/*
 * Holds the screen content for one bad-item issue step: issue choices, optional review,
 * restaurant-call and food-safety actions, and the shared DisplayData fields.
 */
package com.renvalio.helpcentre.model.consumerhelp

data class DisplayBadItemIssueSelectionData(
  val iconType: IconType?,
  override val header: String,
  override val title: String,
  val body: List<String>,
  val issueOptionActions: List<Action>,
  val leaveReviewAction: Action?,
  val callRestaurantAction: Action?,
  val foodSafetyAction: Action?,
  val actions: List<Action>,
  override val closeButton: Action?,
  override val event: Event?,
  override val experimentEvent: ExperimentV2?,
) : DisplayData()
