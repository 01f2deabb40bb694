/*
 * Opens a help article whose id comes from the link path. The inner matcher extends PathPatterns
 * of strings, so whichever hook the inherited getPatterns() uses for the country code decides the
 * extraction. The country hooks take the last path segment, and all other hooks take segment 2.
 * Unless the single-screen extra is true, the article is stacked above an empty root destination.
 */
package app.links.navigation

import android.os.Bundle
import navigation.Navigator
import destinations.DestinationBuilder
import country.CountryCode
import country.PathPatterns
import help.HelpArticleDestination
import root.EmptyDestination
import app.links.navigation.BaseLinkCommand

internal class HelpArticleCommand(
    private val navigator: Navigator,
    private val countryCode: CountryCode,
    private val extras: Bundle?
) : BaseLinkCommand() {

    private fun resolveArticleSegment(): String = ArticleSegmentMatcher(countryCode).getPatterns()

    /**
     * A missing Bundle or an absent key counts as false, so those links get the stacked form.
     */
    override fun execute() = launch { context ->
        if (extras?.getBoolean("com.renvalio.dispatcher.help.EXTRA_SINGLE_SCREEN") == true) {
            navigator.navigate(context, HelpArticleDestination(resolveArticleSegment()))
        } else {
            navigator.navigate(
                context,
                DestinationBuilder.stack(
                    EmptyDestination(),
                    DestinationBuilder.wrap(HelpArticleDestination(resolveArticleSegment()))
                )
            )
        }
    }

    inner class ArticleSegmentMatcher(countryCode: CountryCode) : PathPatterns<String>(countryCode) {

        private val segmentIndex = 2

        private fun getLastSegment(): String = uri.pathSegments.last()

        /**
         * Example: /help/article/123 has the segments help, article and 123, giving "123". A path
         * of two segments or fewer gives an empty string.
         */
        private fun getSegmentAtIndex(): String =
            if (segmentIndex >= uri.pathSegments.size) ""
            else uri.pathSegments[segmentIndex]

        override fun countryPatterns(): String = getLastSegment()
        override fun fallbackPatterns(): String = getSegmentAtIndex()
        override fun countryPatternsOrDefault(): String = getLastSegment()
        override fun regionPatterns(): String = getSegmentAtIndex()
        override fun marketPatterns(): String = getSegmentAtIndex()
        override fun localePatterns(): String = getSegmentAtIndex()
        override fun domainPatterns(): String = getSegmentAtIndex()
        override fun sitePatterns(): String = getSegmentAtIndex()
    }

    companion object {
        fun getArticlePatterns(countryCode: CountryCode) = ArticlePathPatterns(countryCode).getPatterns()
    }
}
