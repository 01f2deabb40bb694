/*
 * View callbacks BasketSyncHandler uses for sync, loading and service-switch prompts.
 */
package app.menu.display2

interface BasketSyncView {
    fun showBasketLoading()
    fun hideBasketLoading()
    fun showBasketSyncing()
    fun showSwitchServicePrompt()
}
