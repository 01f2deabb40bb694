/*
 * Holds one meal part's choice list and the selected choice's name, which stays null until
 * assigned.
 */
package com.privomex.assistant.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class EditableMealPartGroup(
    val id: String,
    val name: String,
    val numberOfChoices: Int,
    val choices: List<EditableMealPartChoice>,
    var selectedChoiceName: String? = null,
)
