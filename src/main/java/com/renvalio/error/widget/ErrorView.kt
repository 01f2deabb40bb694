/*
 * A vertical, centred LinearLayout holding a title, a description and a row of action buttons;
 * show() fills all three from BoomOptions and makes the view visible.
 */
package com.renvalio.error.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.renvalio.error.BoomOptions

/**
 * Shows an error or empty state: its title, its description and a button per action.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val description = TextView(context)
    private val actions = LinearLayout(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        title.gravity = Gravity.CENTER
        description.gravity = Gravity.CENTER
        actions.gravity = Gravity.CENTER
        addView(title)
        addView(description)
        addView(actions)
    }

    fun show(options: BoomOptions) {
        title.setText(options.cause.getTitle())
        description.setText(options.cause.getDescription())
        // Cleared first so a repeated show() replaces the buttons instead of adding to them.
        actions.removeAllViews()
        // One button per action in list order, with no cap, unlike the three buttons the dialog
        // form allows.
        options.actions.forEach { (action, listener) ->
            actions.addView(Button(context).apply {
                setText(action.getTitle())
                setOnClickListener { listener.onClick(action) }
            })
        }
        // Undoes the GONE that Boom.hide sets on an ErrorView.
        visibility = VISIBLE
    }
}
