package com.renvalio.utilities.compatibility

import android.text.Spanned

/**
 * Parses HTML the way every Android version did before API 24 (legacy mode).
 */
object HtmlCompat {
    @JvmStatic
    fun fromHtml(html: String): Spanned =
        androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
}
