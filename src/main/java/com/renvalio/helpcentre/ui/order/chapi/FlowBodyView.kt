/*
 * Controls the message body and optional post-text lines of a flow screen. The companion invoke
 * binds the two text views from a root view and returns an implementation. Setters fill the text
 * and make the view visible, while resetBody clears and hides both; reset forwards to it.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.text.Spanned
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.renvalio.helpcentre.R

internal interface FlowBodyView {
    fun setMessageBody(message: Spanned)
    fun setMessageBody(messageBody: String)
    fun setMessageBodyBackground(resourceId: Int)
    fun setMessageBodyPostText(messageBody: String)

    fun resetBody()

    companion object {
        operator fun invoke(view: View): FlowBodyView = object : FlowBodyView {

            private val messageBodyView: TextView = view.findViewById(R.id.message_body)
            // Held as nullable, so when this view is absent from the layout the post-text setter
            // and resetBody skip it without error.
            private val messageBodyPostTextView: TextView? = view.findViewById(R.id.message_body_posttext)

            override fun resetBody() {
                messageBodyView.text = ""
                messageBodyView.visibility = GONE
                messageBodyPostTextView?.text = ""
                messageBodyPostTextView?.visibility = GONE
            }

            override fun setMessageBody(messageBody: String) {
                messageBodyView.text = messageBody
                messageBodyView.visibility = VISIBLE
            }

            // Only sets the background: visibility is unchanged, and resetBody does not clear it.
            override fun setMessageBodyBackground(resourceId: Int) {
                messageBodyView.setBackgroundResource(resourceId)
            }

            override fun setMessageBodyPostText(messageBody: String) {
                messageBodyPostTextView?.apply {
                    text = messageBody
                    visibility = VISIBLE
                }
            }

            // Unlike the String overload, this also sets the typeface, which resetBody and later
            // String calls leave in place.
            override fun setMessageBody(message: Spanned) {
                messageBodyView.text = message
                messageBodyView.typeface = ResourcesCompat.getFont(
                    messageBodyView.context, R.font.just_eat_basis_regular
                )
                messageBodyView.visibility = VISIBLE
            }
        }
    }

    fun reset() {
        resetBody()
    }
}
