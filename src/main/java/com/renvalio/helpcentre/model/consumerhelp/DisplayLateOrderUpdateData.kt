/*
 * DisplayData subtype for a late-order update, holding the old and new due dates, an optional
 * message and a footer banner.
 */
package com.renvalio.helpcentre.model.consumerhelp

import org.threeten.bp.ZonedDateTime

/**
 * Both due dates are nullable ThreeTen backport ZonedDateTime values, so either may be absent.
 */
data class DisplayLateOrderUpdateData(
    val iconType: IconType?,
    override val header: String,
    override val title: String,
    val dueDate: ZonedDateTime?,
    val newDueDate: ZonedDateTime?,
    val message: String?,
    val messageHeader: String?,
    val body: List<String>,
    val actions: List<Action>,
    val footerBanner: Banner?,
    override val closeButton: Action?,
    override val event: Event?,
    override val experimentEvent: ExperimentV2?,
) : DisplayData()
