/*
 * Binds the help-centre welcome block. injectViews looks up both TextViews once, and the two
 * setters then fill them, so injectViews must run before either setter or the lateinit fields
 * throw.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.ui.helpcentre.view.WelcomeBlockView
import com.renvalio.justrecycle.InjectableViewHolder

class WelcomeBlockViewHolder(view: View) : InjectableViewHolder(view), WelcomeBlockView {

    private lateinit var mWelcomeMessageView: TextView
    private lateinit var mNeedHelpView: TextView

    override fun injectViews(view: View) {
        mWelcomeMessageView = view.findViewById(R.id.tv_welcome_message)
        mNeedHelpView = view.findViewById(R.id.tv_need_help)
    }

    /**
     * The argument is a string resource id, which setText resolves itself.
     */
    override fun setNeedHelpMessage(@StringRes message: Int) {
        mNeedHelpView.setText(message)
    }

    /**
     * An empty username selects the offline message. Any other name is trimmed and formatted into
     * the welcome string, so "  Alex " shows as "Alex". A name made only of spaces is not empty,
     * so it is formatted as an empty name.
     */
    override fun setWelcomeMessage(username: String) {
        val context = mWelcomeMessageView.context
        val resources = context.resources
        val message = if (username.isEmpty()) {
            resources.getString(R.string.title_help_centre_welcome_message_offline)
        } else {
            resources.getString(R.string.title_help_centre_welcome_message, username.trim())
        }
        mWelcomeMessageView.text = message
    }
}
