/*
 * Lists the path regexes for links to the general help screen, one array per PathPatterns hook.
 * The country hooks get eight language-prefixed customer service paths plus an unprefixed German
 * one. Every other hook gets the generic /help forms.
 */
package app.links.navigation

import country.CountryCode
import country.PathPatterns

class HelpPathPatterns(countryCode: CountryCode) : PathPatterns<Array<String>>(countryCode) {

    /**
     * The escaped question mark is literal, so the first entry fits both /help and
     * /help?orderId=1. The second entry fits /help/ followed by one segment of letters, digits and
     * hyphens, or by nothing.
     */
    private val defaultPatterns = arrayOf(
        "/help(\\?(.*))*",
        "/help/[a-zA-Z0-9\\-]*"
    )

    private val localizedPatterns = arrayOf(
        "/de/kundenservice(\\?(.*))*",
        "/en/customerservice(\\?(.*))*",
        "/fr/service-clientele(\\?(.*))*",
        "/nl/klantenservice(\\?(.*))*",
        "/pl/obsluga-klienta(\\?(.*))*",
        "/da/kundeservice(\\?(.*))*",
        "/bg/obslujvaneklienti(\\?(.*))*",
        "/it/assistenza-clienti(\\?(.*))*"
    )

    override fun countryPatterns(): Array<String> = localizedPatterns + "/kundenservice(\\?(.*))*"
    override fun fallbackPatterns(): Array<String> = defaultPatterns
    override fun countryPatternsOrDefault(): Array<String> = localizedPatterns + "/kundenservice(\\?(.*))*"
    override fun regionPatterns(): Array<String> = defaultPatterns
    override fun marketPatterns(): Array<String> = defaultPatterns
    override fun localePatterns(): Array<String> = defaultPatterns
    override fun domainPatterns(): Array<String> = defaultPatterns
    override fun sitePatterns(): Array<String> = defaultPatterns
}
