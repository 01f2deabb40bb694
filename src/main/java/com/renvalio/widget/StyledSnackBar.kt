/*
 * Builds Material Snackbars with one shared look applied to their views. Both overloads create the
 * Snackbar, restyle its view and return it unshown, so callers still call show.
 */
package com.renvalio.widget

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic

object StyledSnackBar {

    /**
     * The text-resource overload is reachable from Java as a static method.
     */
    @JvmStatic
    fun make(parent: View, textResource: Int, duration: Int): Snackbar {
        val snackbar = Snackbar.make(parent, textResource, duration)

        val view = snackbar.view
        applyStyle(view)

        return snackbar
    }

    fun make(parent: View, text: CharSequence, duration: Int): Snackbar {
        val snackbar = Snackbar.make(parent, text, duration)

        val view = snackbar.view
        applyStyle(view)

        return snackbar
    }

    /**
     * Restyles the built-in text view with the inverse appearance and a custom font, then sets the
     * layer-list background and minimum height.
     */
    private fun applyStyle(view: View) {
        val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)

        @Suppress("DEPRECATION")
        TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Inverse)
        textView.typeface = ResourcesCompat.getFont(view.context, R.font.just_eat_basis_regular)
        view.background = view.resources.getDrawable(R.drawable.snackbar_layer_list, view.context.theme)
        view.minimumHeight = view.resources.getDimensionPixelSize(R.dimen.grid_72)
    }
}
