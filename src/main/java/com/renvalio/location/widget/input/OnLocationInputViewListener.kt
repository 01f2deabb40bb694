package com.renvalio.location.widget.input

import android.view.View

/**
 * What the location box reports to its screen.
 */
interface OnLocationInputViewListener {

    fun onTextChanged(text: String)

    fun onSearchButtonClick(view: View)

    fun onInputViewClick(view: View)

    fun onInputViewTouch(view: View?)

    fun onClearButtonClick(view: View)

    fun onOpenDrawerButtonClicked(view: View)

    fun onGeoLocateButtonClick(view: View)

    companion object {
        /**
         * Listens to nothing; the box uses it until a screen sets its own listener.
         */
        val NO_OP: OnLocationInputViewListener = object : OnLocationInputViewListenerAdapter() {}
    }
}
