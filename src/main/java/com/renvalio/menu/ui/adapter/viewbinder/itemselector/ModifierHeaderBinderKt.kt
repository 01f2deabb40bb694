/*
 * Predicates that classify a modifier header from minChoices and maxChoices. Example: min 0, max 1
 * is optional single; min 0, max 5 is optional multi; min 2, max 3 is mandatory multi.
 */
@file:JvmName("ModifierHeaderBinderKt")

package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector

internal fun DisplayItemSelector.ModifierHeader.isMandatory() = minChoices > 0

/**
 * minChoices 1 with maxChoices above 1 is mandatory but matches neither this nor the single-choice
 * check.
 */
internal fun DisplayItemSelector.ModifierHeader.isMandatoryMultiChoice() = minChoices > 1 && maxChoices > 1

internal fun DisplayItemSelector.ModifierHeader.isMandatorySingleChoice() = maxChoices == 1 && minChoices == 1

internal fun DisplayItemSelector.ModifierHeader.isOptionalSingleChoice() = maxChoices == 1 && minChoices == 0

internal fun DisplayItemSelector.ModifierHeader.isOptional() = minChoices == 0

internal fun DisplayItemSelector.ModifierHeader.isOptionalMultiChoice() = minChoices == 0 && maxChoices > 1
