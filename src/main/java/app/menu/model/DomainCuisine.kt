/*
 * Holds a cuisine's display name alongside its separate SEO name.
 */
package app.menu.model

data class DomainCuisine(
    val name: String,
    val seoName: String,
)
