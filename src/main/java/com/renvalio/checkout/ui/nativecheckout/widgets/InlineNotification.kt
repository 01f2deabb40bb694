/*
 * A vertical notification view inflates its layout into itself, keeps references to its title,
 * description and button, and forwards button clicks to a replaceable callback along with an id
 * the caller sets.
 */
package com.renvalio.checkout.ui.nativecheckout.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.renvalio.checkout.ui.R

class InlineNotification
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // The default does nothing, so clicks before a caller assigns a handler are ignored; the
    // handler receives this view and the current notificationId.
    var onActionButtonClicked: ((InlineNotification, Int) -> Unit) = { _, _ -> }
    var notificationId: Int = 0

    private val titleView: TextView
    private val descriptionView: TextView
    private val actionButton: Button

    init {
        // Inflating into this must come before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.include_native_checkout_inline_notification, this)
        orientation = LinearLayout.VERTICAL

        titleView = findViewById<View>(R.id.title) as TextView
        descriptionView = findViewById<View>(R.id.description) as TextView
        actionButton = findViewById<View>(R.id.button) as Button
        // The callback and id are read at click time, not at registration, so reassigning either
        // later still takes effect.
        actionButton.setOnClickListener { onActionButtonClicked.invoke(this, notificationId) }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun setActionText(@StringRes textId: Int) {
        actionButton.setText(textId)
    }

    fun setDescriptionText(@StringRes textId: Int) {
        descriptionView.setText(textId)
    }

    fun setTitleText(@StringRes textId: Int) {
        titleView.setText(textId)
    }
}
