package com.renvalio.menu.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.z0_2
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView
import ev0.k_2
import jet.AttrResources
import predicate.any
import theme.getColorFromAttr
import theme.getResourceIdFromAttr

class FlexboxLayoutWithTextViewList(context: Context, attrs: AttributeSet?) :
    FlexboxLayout(context, attrs) {

    private fun createItemView(itemText: String): MaterialTextView {
        return MaterialTextView(context).apply {
            setTextAppearance(getResourceIdFromAttr(context, AttrResources.jetTextBodyS))
            setTextColor(getColorFromAttr(context, AttrResources.jetColorContentDefault))
            text = itemText
            tag = "flexboxLayoutItemTag"
        }
    }

    /**
     * Every item but the last gets the separator appended, and a null separator leaves items
     * unchanged. For example, ["a", "b"] with ", " gives "a, " and "b".
     */
    private fun appendSeparator(
        isLastItem: Boolean,
        item: String,
        separator: String?
    ): String {
        return separator?.let {
            if (isLastItem) {
                item
            } else {
                "$item$it"
            }
        } ?: item
    }

    private fun hasMatchingItem(
        itemText: String,
        separator: String?
    ): Boolean {
        // ItemTextMatcher strips the separator suffix from a child's text before comparing, so a
        // child showing "a, " matches item "a".
        return any(k_2.r(z0_2.a(this), ItemTextMatcher(separator, itemText)))
    }

    fun addItems(
        itemsList: List<String>,
        separator: String?
    ) {
        itemsList.forEachIndexed { idx, item: String ->
            val isLastItem = idx == itemsList.lastIndex
            val itemText = appendSeparator(isLastItem, item, separator)
            if (hasMatchingItem(item, separator)) {
                addView(createItemView(itemText))
            }
        }
    }
}
