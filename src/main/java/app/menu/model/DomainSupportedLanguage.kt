/*
 * Pairs a supported language string with the URL of its manifest.
 */
package app.menu.model

data class DomainSupportedLanguage(
    val supportedLanguage: String,
    val manifestUrl: String
)
