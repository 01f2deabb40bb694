/*
 * Groups deal variations under an id and name with a number of choices.
 */
package app.menu.model

data class DomainItemDealGroup(
    val id: String,
    val name: String,
    val numberOfChoices: Int,
    val variations: List<DomainItemDealVariation>,
)
