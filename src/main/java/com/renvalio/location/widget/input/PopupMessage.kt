package com.renvalio.location.widget.input

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.renvalio.location.validation.ValidationMessageView

/**
 * Wrapper class around PopupWindow that shows a validation message below the anchor
 * view and dismisses itself, including the message view, upon any touch.
 */
internal class PopupMessage(content: ValidationMessageView, private val anchorView: View) : PopupWindow(content, anchorView.width, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Popup width is the anchor's width when constructed, so an anchor not yet laid out gives zero
     * width.
     */
    init {
        // Transparent background
        setBackgroundDrawable(ColorDrawable(0))
        // Popup dismissal
        isOutsideTouchable = true
        // Inner content touch
        setTouchInterceptor(View.OnTouchListener { _, _ ->
            dismiss()
            // Returning false still lets the touch reach the content after dismissal.
            return@OnTouchListener false
        })
    }

    /**
     * We delegate here to ValidationMessageView's show method.
     */
    fun show(resId: Int, locationSearchAddressFeatureEnabled: Boolean) {

        (contentView as ValidationMessageView)
            .show(
                resId,
                locationSearchAddressFeatureEnabled
            )

        // Popup showing
        showAsDropDown(anchorView)
    }
}
