/*
 * Holds a cuisine's name and SEO name, with value equality on both.
 */
package app.order

data class Cuisine2(
    val name: String,
    val seoName: String,
)
