package com.renvalio.utilities.kotlin

import android.text.style.ForegroundColorSpan
import com.renvalio.utilities.compatibility.HtmlCompat
import com.renvalio.utilities.ui.SpannableBuilder

fun buildBulletJoinedString(
    textColour: ForegroundColorSpan,
    bulletColour: ForegroundColorSpan,
    strings: List<String>
): CharSequence {
    // ["a", "b"] gives "a • b".
    return SpannableBuilder().also {
        strings.dropLast(1).forEach { line ->
            // A span object covers one range only (setting it again moves it), so each item and
            // bullet gets its own copy and the last item takes textColour itself.
            it.append(line, ForegroundColorSpan(textColour.foregroundColor))
                .append(" \u2022 ", ForegroundColorSpan(bulletColour.foregroundColor))
        }
        // Throws NoSuchElementException on an empty list.
        it.append(strings.last(), textColour)
    }.build()
}

fun String?.toHtml(): CharSequence? = this?.let { HtmlCompat.fromHtml(it) }
