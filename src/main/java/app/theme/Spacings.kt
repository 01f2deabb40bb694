/*
 * Provides fixed Spacing values, each named after the dp amount it wraps; the 56, 64 and 80 dp
 * entries are private and cannot be read outside this object.
 */
package app.theme

import androidx.compose.ui.unit.dp

object Spacings {
    val spacing0 = Spacing(0.dp)
    val spacing4 = Spacing(4.dp)
    val spacing8 = Spacing(8.dp)
    val spacing12 = Spacing(12.dp)
    val spacing16 = Spacing(16.dp)
    val spacing24 = Spacing(24.dp)
    val spacing32 = Spacing(32.dp)
    val spacing40 = Spacing(40.dp)
    private val spacing56 = Spacing(56.dp)
    private val spacing64 = Spacing(64.dp)
    private val spacing80 = Spacing(80.dp)
}
