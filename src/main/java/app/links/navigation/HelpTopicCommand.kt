/*
 * Opens a help topic whose id is read from the link path, always stacked above an empty root
 * destination. TopicSegmentMatcher reuses the PathPatterns hooks to return an extracted segment
 * instead of regexes. The country hooks use the last path segment, and the rest use segment 2. The
 * companion exposes the matching regexes from HelpSectionPatterns.
 */
package app.links.navigation

import navigation.Navigator
import destinations.DestinationBuilder
import country.CountryCode
import country.PathPatterns
import help.HelpTopicDestination
import root.EmptyDestination
import app.links.navigation.BaseLinkCommand

internal class HelpTopicCommand(
    private val navigator: Navigator,
    private val countryCode: CountryCode
) : BaseLinkCommand() {

    private fun resolveTopicSegment(): String = TopicSegmentMatcher(countryCode).getPatterns()

    override fun execute() = launch { context ->
        navigator.navigate(
            context,
            DestinationBuilder.stack(
                EmptyDestination(),
                DestinationBuilder.wrap(HelpTopicDestination(resolveTopicSegment()))
            )
        )
    }

    inner class TopicSegmentMatcher(countryCode: CountryCode) : PathPatterns<String>(countryCode) {

        private val segmentIndex = 2

        /**
         * Example: /de/kundenservice/thema/zahlung gives "zahlung".
         */
        private fun getLastSegment(): String = uri.pathSegments.last()

        /**
         * Example: /help/section/payments has the segments help, section and payments, giving
         * "payments". Fewer than three segments give an empty string.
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
        fun getTopicPatterns(countryCode: CountryCode) = HelpSectionPatterns(countryCode).getPatterns()
    }
}
