/*
 * Resolves color resources against the context's current theme, and wraps the resolved color in a
 * text span.
 */
package com.renvalio.utilities.kotlin

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

fun Context.getColorCompat(@ColorRes color: Int): Int = ResourcesCompat.getColor(resources, color, theme)

fun Context.makeColorSpan(@ColorRes color: Int): ForegroundColorSpan = ForegroundColorSpan(getColorCompat(color))
