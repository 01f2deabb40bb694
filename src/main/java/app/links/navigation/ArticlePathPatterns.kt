/*
 * Supplies the path regexes that identify help-article links, one array per PathPatterns hook,
 * with getPatterns() and the use of the country code inherited from that base class. The two
 * country hooks return the eight language-prefixed article paths plus an unprefixed German one.
 * Every other hook returns the generic /help/article path.
 */
package app.links.navigation

import country.CountryCode
import country.PathPatterns

class ArticlePathPatterns(countryCode: CountryCode) : PathPatterns<Array<String>>(countryCode) {

    private val defaultPatterns = arrayOf(
        "/help/article/.+"
    )

    private val localizedPatterns = arrayOf(
        "/en/customerservice/article/.+",
        "/de/kundenservice/artikel/.+",
        "/fr/service-clientele/article/.+",
        "/nl/klantenservice/artikel/.+",
        "/pl/obsluga-klienta/artykul/.+",
        "/da/kundeservice/artikel/.+",
        "/bg/obslujvaneklienti/statia/.+",
        "/it/assistenza-clienti/articolo/.+"
    )

    /**
     * Appending builds a new nine-element array on each call and leaves localizedPatterns itself
     * unchanged.
     */
    override fun countryPatterns(): Array<String> = localizedPatterns + "/kundenservice/artikel/.+"
    override fun fallbackPatterns(): Array<String> = defaultPatterns
    override fun countryPatternsOrDefault(): Array<String> = localizedPatterns + "/kundenservice/artikel/.+"
    override fun regionPatterns(): Array<String> = defaultPatterns
    override fun marketPatterns(): Array<String> = defaultPatterns
    override fun localePatterns(): Array<String> = defaultPatterns
    override fun domainPatterns(): Array<String> = defaultPatterns
    override fun sitePatterns(): Array<String> = defaultPatterns
}
