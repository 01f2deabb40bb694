package app.display

import android.view.DisplayCutout

/**
 * Reads the safe insets from a display cutout. Reports them in pixels.
 */
object DisplayCutoutInsets {

    /**
     * Each getter forwards the cutout value in pixels; zero where the cutout does not reach that
     * edge.
     */
    @Suppress("DEPRECATION")
    fun getSafeInsetTop(cutout: DisplayCutout): Int = cutout.safeInsetTop

    @Suppress("DEPRECATION")
    fun getSafeInsetBottom(cutout: DisplayCutout): Int = cutout.safeInsetBottom

    @Suppress("DEPRECATION")
    fun getSafeInsetLeft(cutout: DisplayCutout): Int = cutout.safeInsetLeft

    @Suppress("DEPRECATION")
    fun getSafeInsetRight(cutout: DisplayCutout): Int = cutout.safeInsetRight
}
