package app.display

import android.graphics.Point
import android.view.Display

/**
 * Reads the real size of a display. Reports the size in pixels.
 */
object DisplaySizeHelper {

    @Suppress("DEPRECATION")
    fun readRealSize(display: Display, out: Point) {
        // Fills out in place, including system decoration areas; nothing is returned.
        display.getRealSize(out)
    }
}
