/*
 * Carries an order status check display, adding due date header lines and an optional zoned due
 * date to DisplayData.
 */
package com.renvalio.helpcentre.model.consumerhelp

import org.threeten.bp.ZonedDateTime

/**
 * Data class equality compares every constructor field, so two instances differ if only dueDate's
 * zone differs.
 */
data class DisplayOrderStatusCheckData(
    val iconType: IconType?,
    override val header: String,
    override val title: String,
    val body: List<String>,
    val dueDateHeader: List<String>,
    val dueDate: ZonedDateTime?,
    val actions: List<Action>,
    override val closeButton: Action?,
    override val event: Event?,
    override val experimentEvent: ExperimentV2?,
) : DisplayData()
