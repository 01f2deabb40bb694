/*
 * Holds a menu's language, its fallback language and the supported-language list.
 */
package app.menu.model

data class DomainMenuLanguageInfo(
    val language: String,
    val fallBackLanguage: String,
    val supportedLanguages: List<DomainSupportedLanguage>,
)
