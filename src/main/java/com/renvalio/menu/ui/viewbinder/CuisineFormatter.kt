/*
 * Joins cuisine names into one HTML string, with a grey bullet between each pair of names.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.renvalio.menu.R

class CuisineFormatter {
    fun format(cuisines: List<String>, context: Context): String {
        // The mask removes the alpha byte, and the colour is written as six hex digits. For
        // example, 0xFF9E9E9E becomes "#9E9E9E".
        val bulletPointColor = String.format(
            "#%06X",
            0xFFFFFF and ResourcesCompat.getColor(
                context.resources,
                R.color.grey_400,
                context.theme
            )
        )
        // An empty list gives an empty string, and a single cuisine gets no bullet.
        return cuisines.joinToString("<font color=$bulletPointColor> • </font>")
    }
}
