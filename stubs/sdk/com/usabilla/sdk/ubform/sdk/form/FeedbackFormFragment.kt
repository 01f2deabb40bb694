// Stand-in for the Usabilla feedback SDK's form screen: a text box and a send button; sending keeps
// the feedback in Usabilla and broadcasts "com.usabilla.closeForm", as the form closes.
package com.usabilla.sdk.ubform.sdk.form

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.usabilla.sdk.ubform.Usabilla

class FeedbackFormFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = EditText(context)
        // The button keeps this fixed text and this stub never calls mainButtonTextUpdated,
        // whereas the SDK reports the form's main button text through that callback.
        val send = Button(context).apply { text = "Send" }
        send.setOnClickListener {
            Usabilla.submittedFeedback.add(requireArguments().getString(ARG_FORM_ID).orEmpty() to input.text.toString())
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(CLOSE_FORM_ACTION))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(send)
        }
    }

    companion object {
        const val CLOSE_FORM_ACTION = "com.usabilla.closeForm"
        private const val ARG_FORM_ID = "formId"

        fun newInstance(formId: String) = FeedbackFormFragment().apply {
            arguments = Bundle().apply { putString(ARG_FORM_ID, formId) }
        }
    }
}
