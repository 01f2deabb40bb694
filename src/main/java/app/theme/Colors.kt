/*
 * Defines a flat palette of fixed Compose colors written as 32-bit ARGB literals, with the alpha
 * byte first and then red, green and blue. The entries are separate constants with no link between
 * them in code, and several share one value, for example color02, color05, color11, color20 and
 * color84, so changing one entry never changes its twins.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object Colors {
    /**
     * Opaque entries start with FF: in 0xFFFCFCFC the alpha is 0xFF (255, fully opaque) and red,
     * green and blue are each 0xFC, which is 252.
     */
    val color01: Color = Color(0xFFFCFCFC)
    val color02: Color = Color(0xFFF5F3F1)
    val color03: Color = Color(0xFF1A1A19)
    val color04: Color = Color(0xFFFFFFFF)
    val color05: Color = Color(0xFFF5F3F1)
    val color06: Color = Color(0xFFEFEDEA)
    val color07: Color = Color(0xFF262626)
    val color08: Color = Color(0xFF262626)
    val color09: Color = Color(0xFF262626)
    val color10: Color = Color(0xFFEFEDEA)
    val color11: Color = Color(0xFFF5F3F1)
    val color12: Color = Color(0xFFDBD9D7)
    val color13: Color = Color(0xFF575655)
    val color14: Color = Color(0xFF9E9C9A)
    val color15: Color = Color(0xFFF36805)
    /**
     * An alpha below FF makes the color translucent: 0x14 is 20 of 255, about 8 percent, over
     * black channels, so drawing this only slightly darkens whatever lies beneath it.
     */
    val color16: Color = Color(0x14000000)
    /**
     * This entry works the same way with white channels: alpha 0x33 is 51 of 255, or 20 percent,
     * so it lightens the content below.
     */
    val color17: Color = Color(0x33FFFFFF)
    val color18: Color = Color(0xFFF36805)
    val color19: Color = Color(0xFF262626)
    val color20: Color = Color(0xFFF5F3F1)
    val color21: Color = Color(0xFFFFFFFF)
    val color22: Color = Color(0xFFFFFFFF)
    val color23: Color = Color(0xFF797876)
    /**
     * Alpha 0x8C is 140 of 255, which makes this entry about 55 percent black.
     */
    val color24: Color = Color(0x8C000000)
    val color25: Color = Color(0xFFD50525)
    val color26: Color = Color(0xFFF6C243)
    val color27: Color = Color(0xFF017A39)
    val color28: Color = Color(0xFF125FCA)
    val color29: Color = Color(0xFFEFEDEA)
    val color30: Color = Color(0xFFFFE9EA)
    val color31: Color = Color(0xFFFFF9DF)
    val color32: Color = Color(0xFFE5FAEF)
    val color33: Color = Color(0xFFEBF6FA)
    val color34: Color = Color(0xFF7AADF6)
    val color35: Color = Color(0xFF22BF65)
    val color36: Color = Color(0xFFFF8000)
    val color37: Color = Color(0xFFFFEAD4)
    val color38: Color = Color(0xFFC1DADE)
    val color39: Color = Color(0xFFE7F4F6)
    val color40: Color = Color(0xFFF2A6B0)
    val color41: Color = Color(0xFFFFE7EB)
    /**
     * Entries 72 to 79 come in equal pairs of translucent black, with alpha rising through 0x0A,
     * 0x14, 0x1E and 0x33, that is 10, 20, 30 and 51 out of 255.
     */
    val color42: Color = Color(0xFFF6C243)
    val color43: Color = Color(0xFFFFF9DE)
    val color44: Color = Color(0xFF5B3D5B)
    val color45: Color = Color(0xFFE7D6E7)
    val color46: Color = Color(0xFFF75E28)
    val color47: Color = Color(0xFFFFD3BF)
    val color48: Color = Color(0xFF242E30)
    val color49: Color = Color(0xFF3C4C4F)
    val color50: Color = Color(0xFFF36805)
    val color51: Color = Color(0xFFFFFFFF)
    val color52: Color = Color(0xFFFFFFFF)
    val color53: Color = Color(0xFF242E30)
    val color54: Color = Color(0xFF303D3F)
    val color55: Color = Color(0xFF5D7074)
    val color56: Color = Color(0xFF242E30)
    val color57: Color = Color(0xFF242E30)
    val color58: Color = Color(0xFFD50525)
    val color59: Color = Color(0xFFFFFFFF)
    val color60: Color = Color(0xFF242E30)
    val color61: Color = Color(0xFFFFFFFF)
    val color62: Color = Color(0xFF242E30)
    val color63: Color = Color(0xFF125FCA)
    val color64: Color = Color(0xFFFFFFFF)
    val color65: Color = Color(0xFFFFFFFF)
    val color66: Color = Color(0xFF800080)
    val color67: Color = Color(0xFFC58AF9)
    val color68: Color = Color(0xFFD50525)
    val color69: Color = Color(0xFF017A39)
    val color70: Color = Color(0xFF8C999B)
    val color71: Color = Color(0xFFF36805)
    val color72: Color = Color(0x0A000000)
    val color73: Color = Color(0x0A000000)
    val color74: Color = Color(0x14000000)
    val color75: Color = Color(0x14000000)
    val color76: Color = Color(0x1E000000)
    val color77: Color = Color(0x1E000000)
    val color78: Color = Color(0x33000000)
    val color79: Color = Color(0x33000000)
    val color80: Color = Color(0xFFFFFFFF)
    val color81: Color = Color(0xFF094DAC)
    val color82: Color = Color(0xFFEFEDEA)
    val color83: Color = Color(0xFF3B3A39)
    val color84: Color = Color(0xFFF5F3F1)
    val color85: Color = Color(0xFFEFEDEA)
    val color86: Color = Color(0xFFFFFFFF)
}
