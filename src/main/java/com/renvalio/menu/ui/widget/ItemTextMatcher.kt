/*
 * A view predicate that is true only for a MaterialTextView whose text, with a trailing separator
 * removed, equals itemText; a null separator removes nothing.
 */
package com.renvalio.menu.ui.widget

import android.view.View
import com.google.android.material.textview.MaterialTextView

internal class ItemTextMatcher(
    private val separator: String?,
    private val itemText: String?
) : Function1<View, Boolean> {
    override fun invoke(viewItem: View): Boolean =
        (viewItem as? MaterialTextView)?.let {
            it.text.removeSuffix(separator.orEmpty()) == itemText
        } ?: false
}
