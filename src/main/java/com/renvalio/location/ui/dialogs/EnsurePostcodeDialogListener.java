package com.renvalio.location.ui.dialogs;

/**
 * Told what the user did in EnsurePostcodeDialog: a valid postcode entered, or the dialog cancelled.
 */
public interface EnsurePostcodeDialogListener {

    void onEnsurePostcodeDialogPositiveAction(String postcode);

    void onEnsurePostcodeDialogNegativeAction();
}
