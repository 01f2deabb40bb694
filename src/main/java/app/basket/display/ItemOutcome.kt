/*
 * An outcome holding either no free item or a free item that wraps its DomainFreeItem.
 */
package app.basket.display

import app.basket.domain.DomainFreeItem

sealed class ItemOutcome {
    object NoFreeItem : ItemOutcome()

    data class FreeItem(
        val domainFreeItem: DomainFreeItem,
    ) : ItemOutcome()
}
