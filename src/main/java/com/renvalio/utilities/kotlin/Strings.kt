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
            it.append(line, textColour)
                .append(" \u2022 ", bulletColour)
        }
        // Throws NoSuchElementException on an empty list, and the last item gets no text colour.
        it.append(strings.last())
    }.build()
}

fun String?.toHtml(): CharSequence? = this?.let { HtmlCompat.fromHtml(it) }
