/*
 * Lets the binder drive the branded card without touching Android widgets. The text-width getters
 * and getDimensionPixelSize return pixels, while setItemWidth takes a dimension resource id. The
 * Boolean given to the loadImage callback is what the binder uses as hasImage.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import androidx.annotation.DimenRes
import com.renvalio.media.ImageLoader

interface BrandedCrossSellItemView {
    fun setClickListener(listener: () -> Unit)

    fun setPrice(price: String)

    fun loadImage(imageLoader: ImageLoader, url: String, callback: (Boolean) -> Unit)

    fun setItemDescription(description: String)

    fun setItemName(name: String)

    fun getItemNameTextWidth(name: String): Int

    fun getItemDescriptionTextWidth(description: String): Int

    fun getDimensionPixelSize(@DimenRes res: Int): Int

    fun setItemWidth(@DimenRes width: Int)

    fun setImageVisible(visible: Boolean)

    fun unwrapItemName()

    fun wrapItemName()

    fun setItemDescriptionVisible(visible: Boolean)
}
