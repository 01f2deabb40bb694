package com.renvalio.restaurantinfo.ui

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

fun getFullTextStaticLayout(
        text: String,
        viewWidth: Int,
        paint: TextPaint
): StaticLayout {
    val layout: StaticLayout

    // API 23 itself takes the constructor path. Both paths use spacing multiplier 1, extra spacing
    // 0 and no font padding.
    if (Build.VERSION.SDK_INT > 23) {
        layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, viewWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0F, 1F)
                .setIncludePad(false)
                .setBreakStrategy(StaticLayout.BREAK_STRATEGY_SIMPLE)
                .build()
    } else {
        layout = StaticLayout(text, paint, viewWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false)
    }

    return layout
}
