/*
 * Shows a confirmation dialog after a review is submitted and forwards both the button click and
 * cancellation to the host's dismiss callback. The listener stays the no-op until onAttach takes
 * the host context, and it reverts in onDetach, so callbacks after detaching do nothing.
 */
package com.renvalio.orders.ui.reviews

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.privomex.ui.view.JetDialogFragment
import orders.R

class ReviewSubmittedDialog : JetDialogFragment(), View.OnClickListener {

    override val layoutResId: Int
        get() = R.layout.orders_dialog_fragment_review_submitted
    private val noOpListener: DismissListener = object : DismissListener {}
    private var listener: DismissListener = noOpListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_got_it).setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement DismissListener; otherwise this cast throws
        // ClassCastException.
        listener = context as DismissListener
    }

    override fun onDetach() {
        listener = noOpListener
        super.onDetach()
    }

    override fun onClick(v: View) {
        listener.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.dismiss()
    }

    interface DismissListener {

        /**
         * The empty default body lets noOpListener be created without overriding anything.
         */
        fun dismiss() {}
    }

    companion object {

        val TAG = ReviewSubmittedDialog::class.java.canonicalName
    }
}
