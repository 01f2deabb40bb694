/*
 * A horizontal row of dietary labels that are created lazily. showLabel makes the row visible,
 * then either reveals the label whose tag is the given Type or inflates a new one. Each label
 * takes its text, small themed icon and tinted background from its Type, and the Type object
 * itself is the view tag. As a result, a type gets a new label only when none with that tag
 * exists. hideAll hides the row and every child without removing them, so later showLabel calls
 * reuse the existing views.
 */
package com.renvalio.menu.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.forEach
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.menu.R.attr as AttrResources
import app.resources5.DrawableIds
import com.renvalio.menu.R.style as StyleResources
import kotlinx.parcelize.Parcelize
import com.renvalio.menu.R.dimen as DimenResources
import com.renvalio.menu.R.layout as LayoutResources
import com.renvalio.menu.R.string as StringResources
import theme.getColorFromAttr
import theme.getResourceIdFromAttr

class Labels(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /**
     * Labels are inflated and their icon and background attributes are resolved against Theme_Jet
     * layered over the given context.
     */
    private val themedContext = ContextThemeWrapper(context, StyleResources.Theme_Jet)

    init {
        orientation = HORIZONTAL
        // The row stays gone until the first showLabel call.
        setVisibility(View.GONE)
        gravity = Gravity.START
    }

    private fun addLabel(
        type: Type,
        iconographyFormatFactory: IconographyFormatFactory
    ) {
        val icon = createIcon(themedContext, type, iconographyFormatFactory)
        // Inflated without attaching so the layout params come from this row; the label is then
        // added at the end of the row.
        val label = LayoutInflater.from(themedContext)
            .inflate(LayoutResources.item_label, this, false) as TextView
        label.text = getLabelText(type)
        label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        label.compoundDrawablePadding = resources.getDimensionPixelSize(DimenResources.label_drawable_padding)
        // The Type singleton is the key that showLabel later passes to findViewWithTag.
        label.tag = type
        // The background attribute is resolved to a colour in the label's own context and applied
        // as a single-colour tint.
        label.backgroundTintList = ColorStateList.valueOf(
            getColorFromAttr(
                label.context,
                type.backgroundColor
            )
        )
        addView(label)
    }

    private fun createIcon(
         wrappedContext: ContextThemeWrapper,
         type: Type,
         iconographyFormatFactory: IconographyFormatFactory
    ) = iconographyFormatFactory.getFormattedDrawable(
        type.iconRes,
        IconographyFormatFactory.Size.SMALL,
        getResourceIdFromAttr(wrappedContext, type.attr),
        wrappedContext
    )

    private fun getLabelText(type: Type): String {
        return context.resources.getString(type.stringRes)
    }

    fun hideAll() {
        setVisibility(View.GONE)
        forEach {
            it.visibility = View.GONE
        }
    }

    fun showLabel(type: Type, iconographyFormatFactory: IconographyFormatFactory) {
        setVisibility(View.VISIBLE)
        // `also` returns the found view, so addLabel runs only when no child carries this tag.
        findViewWithTag<TextView>(type)?.also { it.visibility = View.VISIBLE }
            ?: addLabel(type, iconographyFormatFactory)
    }

    sealed class Type(
        @StringRes val stringRes: Int,
        @DrawableRes val iconRes: Int,
        @AttrRes val attr: Int,
        @AttrRes val backgroundColor: Int
    ) : Parcelable {

        @Parcelize
        object Vegan : Type(
            StringResources.labels_vegan,
            DrawableIds.ic_pie_dietary_vegan,
            AttrResources.jetColorSupportPositive,
            AttrResources.jetColorSupportPositive02
        )

        @Parcelize
        object Vegetarian : Type(
            StringResources.labels_vegetarian,
            DrawableIds.ic_pie_dietary_vegetarian,
            AttrResources.jetColorSupportPositive,
            AttrResources.jetColorSupportPositive02
        )

        @Parcelize
        object Hot : Type(
            StringResources.labels_hot,
            DrawableIds.ic_pie_dietary_spicy,
            AttrResources.jetColorSupportError,
            AttrResources.jetColorSupportError02
        )

        @Parcelize
        object Alcohol : Type(
            StringResources.labels_alcohol,
            0,
            0,
            0
        )
    }
}
