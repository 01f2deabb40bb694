package com.renvalio.widget

import android.os.Bundle

/**
 * Every method has an empty default, so hosts override only the events they handle. fragmentTag is
 * the dialog's tag, which lets one host tell several dialogs apart.
 */
interface RenvaLioDialogCallback {

    /**
     * Invoked when a primary CTA button is clicked.
     * @param payload optional data to be passed with the click
     */
    fun onDialogPrimaryButtonClick(fragmentTag: String?, payload: Bundle?) {}

    /**
     * Invoked when a secondary CTA button is clicked.
     * @param payload optional data to be passed with the click
     */
    fun onDialogSecondaryButtonClick(fragmentTag: String?, payload: Bundle?) {}

    /**
     * Invoked when a tertiary CTA button is clicked.
     * @param payload optional data to be passed with the click
     */
    fun onDialogTertiaryButtonClick(fragmentTag: String?, payload: Bundle?) {}

    /**
     * Invoked when dialog link is clicked.
     * @param payload optional data to be passed with the click
     */
    fun onDialogLinkClicked(fragmentTag: String?, payload: Bundle?) {}

    /**
     * Invoked when a link in the description of the dialog is clicked.
     * @param payload optional data to be passed with the click
     */
    fun onDialogDescriptionLinkClicked(fragmentTag: String?, payload: Bundle?) {}

    /**
     * Called on every dismissal, including after each click callback, with a null payload.
     */
    fun onDialogDismissed(fragmentTag: String?, payload: Bundle?) {}
}
