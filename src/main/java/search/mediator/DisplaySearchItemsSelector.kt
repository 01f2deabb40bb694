/*
 * Chooses between two injected search mediators each time select is called, based on a feature
 * flag.
 */
package search.mediator

import app.menu.features.MenuRemoteItemSearchFlag

/**
 * Picks the remote or the local [DisplaySearchItemsMediator], depending on
 * [MenuRemoteItemSearchFlag].
 */
class DisplaySearchItemsSelector(
    private val remoteDisplaySearchItemsMediator: DisplaySearchItemsMediator,
    private val localDisplaySearchItemsMediator: DisplaySearchItemsMediator,
    private val menuRemoteItemSearchFeature: MenuRemoteItemSearchFlag,
) {
    /**
     * Reads isEnabled on every call rather than once at construction, so each select sees the
     * flag's current value.
     */
    fun select(): DisplaySearchItemsMediator {
        return if (menuRemoteItemSearchFeature.isEnabled) remoteDisplaySearchItemsMediator else localDisplaySearchItemsMediator
    }
}
