/*
 * Card helpers that read a string property through reflection and fall back instead of failing.
 */
package com.renvalio.offers.ui.homepromotion

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.R
import com.renvalio.offers.data.CustomCard
import com.renvalio.utilities.kotlin.getColorCompat
import com.squareup.picasso.Picasso
import kotlin.reflect.KProperty1

/**
 * If parsing the property's value throws, the exception is logged as handled and the colour from
 * defaultColorRes is returned instead.
 */
internal fun <T : CustomCard> T.parseColor(
    context: Context,
    crashLogger: CrashLogger,
    property: KProperty1<T, String?>,
    @ColorRes defaultColorRes: Int = R.color.background_secondary
): Int = runCatching { Color.parseColor(property(this)) }
    .getOrElse { crashLogger.logHandledException(it); context.getColorCompat(defaultColorRes) }

internal fun <T : CustomCard> ImageView.safeLoad(
    picasso: Picasso,
    card: T,
    property: KProperty1<T, String?>,
    fit: Boolean = true,
    centerInside: Boolean = true
) {
    // A null or empty URL starts no load, so the ImageView keeps what it already shows; fit and
    // centerInside are applied only when their flags are true.
    property.get(card)
        ?.takeIf(String::isNotEmpty)?.let { url ->
            picasso.load(url).let { if (fit) it.fit() else it }.let { if (centerInside) it.centerInside() else it }.into(this)
        }
}
