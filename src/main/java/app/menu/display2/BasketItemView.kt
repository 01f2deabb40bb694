/*
 * Callbacks a basket header row implements so BasketHeaderPresenter can set its texts, its service
 * type and which address or item sections show.
 */
package app.menu.display2

import app.menu.model.ServiceType

interface BasketItemView {
    fun setServiceType(serviceType: ServiceType)
    fun setBasketSubtitle(collectionInfo: String)
    fun setBasketTitle(deliveryInfo: String)
    fun hideDeliveryAddress()
    fun hideCollectionAddress()
    fun showDeliveryAddress()
    fun showCollectionAddress()
    fun hideBasketItemsStart()
    fun showBasketItemsEnd()
}
