package com.renvalio.utilities.kotlin

import android.graphics.BlendMode
import android.graphics.PorterDuff

/**
 * A blend mode with its PorterDuff counterpart, for colour filters on API levels before 29.
 */
enum class BlendModeCompat(val blendMode: BlendMode, val porterDuffMode: PorterDuff.Mode) {
    SRC_ATOP(BlendMode.SRC_ATOP, PorterDuff.Mode.SRC_ATOP)
}
