/*
 * Holds a category's text fields, the ids of its items and its image sources.
 */
package app.menu.model

import com.renvalio.menu.network.model.ImageSource

data class DomainCategory(
    val id: String,
    val name: String,
    val preview: String,
    val itemIds: List<String>,
    val description: String,
    val images: List<ImageSource>
)
