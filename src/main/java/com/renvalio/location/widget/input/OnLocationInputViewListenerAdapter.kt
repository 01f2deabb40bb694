package com.renvalio.location.widget.input

import android.view.View

/**
 * Ignores every report, so a screen overrides only the ones it needs.
 */
open class OnLocationInputViewListenerAdapter : OnLocationInputViewListener {

    override fun onTextChanged(text: String) = Unit

    override fun onSearchButtonClick(view: View) = Unit

    override fun onInputViewClick(view: View) = Unit

    override fun onInputViewTouch(view: View?) = Unit

    override fun onClearButtonClick(view: View) = Unit

    override fun onOpenDrawerButtonClicked(view: View) = Unit

    override fun onGeoLocateButtonClick(view: View) = Unit
}
