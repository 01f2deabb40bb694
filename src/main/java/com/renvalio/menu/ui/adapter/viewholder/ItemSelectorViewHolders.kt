/*
 * Small TextView and View helpers for fonts, colours, price text and visibility. Each helper is
 * also wrapped as a plain top-level function that takes the view as its first argument, for Java
 * callers.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.renvalio.menu.R

internal fun TextView.applyFont(font: TypeFaceFont) {
    // The when is an expression, so adding a TypeFaceFont constant without a branch fails to
    // compile.
    typeface =
        ResourcesCompat.getFont(
            context,
            when (font) {
                TypeFaceFont.REGULAR -> R.font.just_eat_basis_regular
                TypeFaceFont.BOLD -> R.font.just_eat_basis_bold
            })
}

fun TextView.applyColor(@ColorRes colorResource: Int) {
    this.setTextColor(ResourcesCompat.getColor(this.resources, colorResource, context.theme))
}

internal fun TextView.setMinusPrice(price: String) {
    setText(this.context.resources.getString(R.string.complex_item_price_minus, price))
}

internal fun TextView.setPlusPrice(price: String) {
    setText(this.context.resources.getString(R.string.complex_item_price_plus, price))
}

internal fun View.show() {
    visibility = View.VISIBLE
}

internal fun TextView.setTextAndShow(text: String) {
    setText(text)
    show()
}

/**
 * An extension and a top-level function with the same parameters compile to the same JVM
 * signature, so each wrapper gets its own JvmName to avoid a clash.
 */
@JvmName("applyFontTo")
internal fun applyFont(textView: TextView, font: TypeFaceFont) {
    textView.applyFont(font)
}

@JvmName("applyColorTo")
internal fun applyColor(textView: TextView, @ColorRes colorResource: Int) {
    textView.applyColor(colorResource)
}

@JvmName("showView")
internal fun show(view: View) {
    view.show()
}

/**
 * GONE, unlike INVISIBLE, also removes the view's space from the layout.
 */
internal fun View.hide() {
    visibility = View.GONE
}

@JvmName("setTextAndShowOn")
internal fun setTextAndShow(textView: TextView, text: String) {
    textView.setTextAndShow(text)
}

@JvmName("setPlusPriceOn")
internal fun setPlusPrice(textView: TextView, price: String) {
    textView.setPlusPrice(price)
}

@JvmName("setMinusPriceOn")
internal fun setMinusPrice(textView: TextView, price: String) {
    textView.setMinusPrice(price)
}

internal fun TextView.showPriceView() {
    show()
}
