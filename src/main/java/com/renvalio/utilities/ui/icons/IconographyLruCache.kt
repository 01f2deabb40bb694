/*
 * Caches icon bitmaps under string keys and evicts the least recently used first. The limit is in
 * bytes, so a 192 MB memory class allows 24 MB of bitmaps.
 */
package com.renvalio.utilities.ui.icons

import android.app.Application
import android.graphics.Bitmap
import android.util.LruCache

/**
 * Keeps the tinted, sized icon bitmaps, bounded by an eighth of the app's memory class.
 */
class IconographyLruCache(application: Application) {

    private val cache: LruCache<String, Bitmap>

    init {
        val memoryClassBytes = (application.getSystemService(android.content.Context.ACTIVITY_SERVICE)
            as android.app.ActivityManager).memoryClass * BYTES_PER_MEGABYTE
        cache = object : LruCache<String, Bitmap>(memoryClassBytes / 8) {
            // Each entry is weighed by its bitmap's byte count, so the limit is on memory rather
            // than on the number of icons.
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount
        }
    }

    fun getIconFromCache(key: String): Bitmap? = cache.get(key)

    fun addIconToCache(key: String, icon: Bitmap) {
        cache.put(key, icon)
    }

    private companion object {
        const val BYTES_PER_MEGABYTE = 1024 * 1024
    }
}
