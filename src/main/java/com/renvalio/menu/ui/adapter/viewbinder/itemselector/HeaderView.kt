/*
 * View contract that HeaderBinder drives to display an item header; most optional elements come
 * with a matching hide call so the binder can reset a reused view.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.ui.widget.Labels
import com.renvalio.utilities.ui.icons.IconographyFormatFactory

interface HeaderView {

    fun setName(name: String)
    
    fun setBasePrice(basePrice: String)
    
    fun setDescription(description: String)

    fun hideDescription()
    
    fun showOffer(offer: String)
    
    fun hideOffer()
    
    fun showLabel(type: Labels.Type, iconFactory: IconographyFormatFactory)

    fun showAlcoholAgeBadge()

    fun hideAlcoholAgeBadge()
    
    /**
     * HeaderBinder passes the path of a "Cloudinaryv2" image here.
     */
    fun showImage(urlTemplate: String)

    fun legacyShowImage(dishSeoName: String, restaurantId: String)

    fun hideImage()

    fun showDivider()

    fun hideDivider()

}
