/*
 * Carries a request Csat display with body lines, actions and an optional footer banner as a
 * DisplayData value.
 */
package com.renvalio.helpcentre.model.consumerhelp

/**
 * Alone among these display types, it overrides quitFlowAction.
 */
data class DisplayRequestCsatData(
    val iconType: IconType?,
    override val header: String,
    override val title: String,
    val body: List<String>,
    val actions: List<Action>,
    val footerBanner: Banner?,
    override val closeButton: Action?,
    override val event: Event?,
    override val experimentEvent: ExperimentV2?,
    override val quitFlowAction: Action?,
) : DisplayData()
