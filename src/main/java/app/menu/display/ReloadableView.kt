/*
 * View contract that extends DeliveryBrand with a callback for when a reload is requested.
 */
package app.menu.display

interface ReloadableView : DeliveryBrand {

    fun onReloadRequested()
}
