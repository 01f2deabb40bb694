/*
 * Holds one selectable choice within a meal part, with its modifier groups and Compose-observable
 * selection state.
 */
package com.privomex.assistant.sdk.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serializing the selected flag needs a contextual serializer for MutableState registered in the
 * serializer module; new instances start unselected.
 */
@Serializable
data class EditableMealPartChoice(
    val id: String,
    val name: String,
    val isOnline: Boolean,
    val modifierGroups: List<EditableMenuItemModifierGroup>,
    @Contextual
    val selected: MutableState<Boolean> = mutableStateOf(false)
    )
