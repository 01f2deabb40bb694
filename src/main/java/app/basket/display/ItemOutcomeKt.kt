/*
 * Helpers that branch on or test an ItemOutcome.
 */
package app.basket.display

import app.basket.domain.isValid

inline fun <T> ItemOutcome.fold(
    defaultAction: () -> T,
    freeItemAction: (ItemOutcome.FreeItem) -> T,
): T = when (this) {
    is ItemOutcome.NoFreeItem -> defaultAction()
    is ItemOutcome.FreeItem -> freeItemAction(this)
}

fun ItemOutcome.isFreeItem(): Boolean = this is ItemOutcome.FreeItem

/**
 * Unlike isFreeItem, this also requires isValid to hold for the wrapped DomainFreeItem.
 */
fun ItemOutcome.isFreeItemAvailable(): Boolean = this is ItemOutcome.FreeItem && this.domainFreeItem.isValid()
