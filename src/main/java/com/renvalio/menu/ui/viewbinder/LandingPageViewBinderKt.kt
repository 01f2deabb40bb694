/*
 * Turns a colour string into a colour int. When Color.parseColor throws, the colour resource is
 * resolved against the context theme instead, and background_primary is used unless a default is
 * given.
 */
@file:JvmName("LandingPageViewBinderKt")

package com.renvalio.menu.ui.viewbinder

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.renvalio.menu.R

fun parseColor(color: String, context: Context, @ColorRes defaultColorRes: Int = R.color.background_primary): Int {
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        ResourcesCompat.getColor(context.resources, defaultColorRes, context.theme)
    }
}
