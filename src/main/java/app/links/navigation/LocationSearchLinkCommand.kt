/*
 * Location search link that reads the location from argument 1, the cuisine from argument 2 and
 * the search term from the "q" query parameter.
 */
package app.links.navigation

import b90.Navigator
import u30.PostcodeConfiguration

class LocationSearchLinkCommand(
    navigator: Navigator,
    private val postcodeConfiguration: PostcodeConfiguration
) : BaseLinkCommand(navigator) {

    internal val location by argumentDelegate(index = 1)

    override val cuisine: String? by argumentDelegate(index = 2)

    override val searchTerm: String? by queryDelegate(parameter = "q")

    /**
     * The postcode is looked up again through postcodeConfiguration each time it is read.
     */
    override val postcode: String?
        get() = postcodeConfiguration.postcodeLookup(location)
}
