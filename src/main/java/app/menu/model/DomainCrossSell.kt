/*
 * Groups cross-sell recommendations with a nullable title, a restaurant id and a conversation id.
 */
package app.menu.model

data class DomainCrossSell(
    val title: String?,
    val restaurantId: Int,
    val recommendations: List<DomainCrossSellItem>,
    val conversationId: String
)
