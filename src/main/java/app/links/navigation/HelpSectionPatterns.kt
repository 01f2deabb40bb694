/*
 * Lists the path regexes for help topic links, which HelpTopicCommand's companion exposes. The
 * country hooks return eight language-prefixed topic paths plus an unprefixed German one. All
 * other hooks return the generic /help/section path.
 */
package app.links.navigation

import country.CountryCode
import country.PathPatterns

class HelpSectionPatterns(countryCode: CountryCode) : PathPatterns<Array<String>>(countryCode) {

    /**
     * The trailing .+ requires at least one character after /help/section/, so the bare section
     * path does not fit.
     */
    private val defaultPatterns = arrayOf(
        "/help/section/.+"
    )

    private val localizedPatterns = arrayOf(
        "/de/kundenservice/thema/.+",
        "/en/customerservice/topic/.+",
        "/fr/service-clientele/sujet/.+",
        "/nl/klantenservice/thema/.+",
        "/pl/obsluga-klienta/temat/.+",
        "/da/kundeservice/emne/.+",
        "/bg/obslujvaneklienti/vuprosi/.+",
        "/it/assistenza-clienti/argomento/.+"
    )

    override fun countryPatterns(): Array<String> = localizedPatterns + "/kundenservice/thema/.+"
    override fun fallbackPatterns(): Array<String> = defaultPatterns
    override fun countryPatternsOrDefault(): Array<String> = localizedPatterns + "/kundenservice/thema/.+"
    override fun regionPatterns(): Array<String> = defaultPatterns
    override fun marketPatterns(): Array<String> = defaultPatterns
    override fun localePatterns(): Array<String> = defaultPatterns
    override fun domainPatterns(): Array<String> = defaultPatterns
    override fun sitePatterns(): Array<String> = defaultPatterns
}
