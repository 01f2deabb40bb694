/*
 * Data holder for a display showing a list of items, body lines and actions, as a DisplayData
 * subtype.
 */
package com.renvalio.helpcentre.model.consumerhelp

/**
 * placeholderTextReplacement defaults to an empty map, so callers may leave it out.
 */
data class DisplayItemSelectionData(
    val iconType: IconType?,
    override val header: String,
    override val title: String,
    val body: List<String>,
    val items: List<Item>,
    val actions: List<Action>,
    override val closeButton: Action?,
    override val event: Event?,
    override val experimentEvent: ExperimentV2?,
    val placeholderTextReplacement: Map<String, String> = emptyMap()
) : DisplayData()
