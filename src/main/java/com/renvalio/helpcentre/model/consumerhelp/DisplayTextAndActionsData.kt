/*
 * Carries a display of body text lines and actions, with an optional icon and footer banner.
 */
package com.renvalio.helpcentre.model.consumerhelp

/**
 * Has the same fields as DisplayRequestCsatData except quitFlowAction, which it leaves to
 * DisplayData.
 */
data class DisplayTextAndActionsData(
    val iconType: IconType?,
    override val header: String,
    override val title: String,
    val body: List<String>,
    val actions: List<Action>,
    val footerBanner: Banner?,
    override val closeButton: Action?,
    override val event: Event?,
    override val experimentEvent: ExperimentV2?,
) : DisplayData()
