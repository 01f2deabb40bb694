package com.renvalio.serp.screen.model.mapper

import android.content.Intent
import android.net.Uri
import java.net.URLDecoder

/**
 * Decoding before parsing makes escaped '&', '=' and '?' act as separators.
 */
internal fun parseDecodedUri(uri: String): Uri? = Uri.parse(URLDecoder.decode(uri, "UTF-8"))

fun Intent.getQueryParam(param: String): String? =
    dataString?.let { parseDecodedUri(it) }?.getQueryParameter(param)
