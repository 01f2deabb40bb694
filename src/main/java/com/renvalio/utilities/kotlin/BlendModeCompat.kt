package com.renvalio.utilities.kotlin

import android.graphics.BlendMode
import android.graphics.PorterDuff

/**
 * A blend mode with its PorterDuff counterpart, for colour filters on API levels before 29.
 */
enum class BlendModeCompat(val porterDuffMode: PorterDuff.Mode) {
    SRC_ATOP(PorterDuff.Mode.SRC_ATOP);

    // Looked up when read (from API 29 only), as BlendMode is absent before it.
    val blendMode: BlendMode get() = BlendMode.valueOf(name)
}
