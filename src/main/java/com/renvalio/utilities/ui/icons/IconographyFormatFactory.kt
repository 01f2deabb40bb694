/*
 * Builds tinted icon drawables by rendering a drawable resource into a square bitmap, sized from a
 * dimension resource, and caching that bitmap. getFormattedDrawable asks getOrCreateIcon for the
 * bitmap, which checks the shared cache first and renders only on a miss. It then wraps the bitmap
 * in a BitmapDrawable and applies the color as a tint.
 */
package com.renvalio.utilities.ui.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.renvalio.utilities.R

class IconographyFormatFactory(val cache: IconographyLruCache) {

    fun getFormattedDrawable(
        @DrawableRes drawableId: Int,
        size: Size = Size.DEFAULT,
        @ColorRes colorId: Int,
        context: Context,
    ): Drawable {
        val drawableImpl = getOrCreateIcon(context, drawableId, colorId, size)
        return BitmapDrawable(context.resources, drawableImpl).apply {
            setTint(ContextCompat.getColor(context, colorId))
        }
    }

    private fun getOrCreateIcon(
        context: Context,
        @DrawableRes iconId: Int,
        @ColorRes colorId: Int,
        size: Size,
    ): Bitmap {
        // The key joins the size name, icon id and color id as text, so DEFAULT with ids 12 and 34
        // gives "DEFAULT1234".
        val key = size.name + iconId + colorId
        return cache.getIconFromCache(key) ?: run {
            val iconSize = context.resources.getDimensionPixelSize(size.dimensionResourceId)
            val originIcon = ContextCompat.getDrawable(context, iconId)
            val newIcon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newIcon)
            // A missing drawable leaves the bitmap transparent, and that blank bitmap is still
            // cached.
            originIcon?.run {
                setBounds(0, 0, canvas.width, canvas.height)
                draw(canvas)
            }
            cache.addIconToCache(key, newIcon)
            newIcon
        }
    }

    enum class Size(@DimenRes val dimensionResourceId: Int) {
        DEFAULT(dimensionResourceId = R.dimen.icon_24),
        MEDIUM(dimensionResourceId = R.dimen.icon_20),
        SMALL(dimensionResourceId = R.dimen.icon_16),
    }
}
