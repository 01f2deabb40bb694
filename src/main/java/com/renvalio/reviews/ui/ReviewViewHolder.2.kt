package com.renvalio.reviews.ui

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.TextView

/**
 * Counts the lines the text wraps to at deviceWidth with this paint. Both branches use no font
 * padding, a spacing multiplier of 1 and no added spacing.
 */
fun TextView.calculateLineCount(text: String, deviceWidth: Int, paint: TextPaint): Int {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        StaticLayout.Builder
            .obtain(text, 0, text.length, paint, deviceWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1f)
            .setIncludePad(false)
            .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
            .build().lineCount
    } else {
        val sl =
            StaticLayout(
                text,
                paint,
                deviceWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
        sl.lineCount
    }
}

fun View.isVisible() = visibility == View.VISIBLE
