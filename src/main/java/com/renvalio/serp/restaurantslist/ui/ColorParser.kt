/*
 * Adapts the Model.ColorParser contract to Android's Color.parseColor, which throws
 * IllegalArgumentException on unrecognised strings.
 */
package com.renvalio.serp.restaurantslist.ui

import android.graphics.Color
import com.renvalio.serp.screen.model.Model
import javax.inject.Inject

class ColorParser @Inject constructor() : Model.ColorParser {
    override fun parseColor(colorString: String): Int = Color.parseColor(colorString)
}
