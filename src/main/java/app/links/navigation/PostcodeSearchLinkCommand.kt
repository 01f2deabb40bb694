/*
 * Postcode search link that reads the postcode and cuisine through stringDelegate and the search
 * term from the "q" query parameter.
 */
package app.links.navigation

import b90.Navigator

class PostcodeSearchLinkCommand(navigator: Navigator): BaseLinkCommand(navigator) {
    override val postcode: String? by stringDelegate()

    override val cuisine: String? by stringDelegate()

    override val searchTerm: String? by queryDelegate(parameter = "q")
}
