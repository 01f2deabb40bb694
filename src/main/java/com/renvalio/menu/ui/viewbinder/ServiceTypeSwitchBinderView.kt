package com.renvalio.menu.ui.viewbinder

import android.graphics.drawable.Drawable
import app.menu.model.ServiceType

/**
 * The basket's delivery and collection switch, as ServiceTypeSwitchBinder sets it: each option's
 * text, its icon (none when it cannot be picked) and whether it can be picked.
 */
interface ServiceTypeSwitchBinderView {

    fun setServiceType(serviceType: ServiceType)

    fun setDeliveryInformation(text: String, icon: Drawable?, isEnabled: Boolean)

    fun setCollectionInformation(text: String, icon: Drawable?, isEnabled: Boolean)
}
