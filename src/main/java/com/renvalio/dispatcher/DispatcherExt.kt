package com.renvalio.dispatcher

import android.content.Intent
import android.net.Uri

/**
 * The scheme of the implicit intents each feature's activity filters for.
 */
internal const val scheme = "dispatcher"

internal inline fun buildUri(block: Uri.Builder.() -> Unit): Uri = Uri.Builder().apply(block).build()

internal inline fun buildIntent(action: String, uri: Uri, block: Intent.() -> Unit): Intent =
    Intent(action, uri).apply(block)

/**
 * A coordinate is usable when present; Double.MAX_VALUE and 0.0 (what the search box sends for a
 * postcode or an address without a point) stand for "no location".
 */
internal fun isValidCoordinate(coordinate: Double?): Boolean =
    coordinate != null && coordinate != Double.MAX_VALUE && coordinate != 0.0
