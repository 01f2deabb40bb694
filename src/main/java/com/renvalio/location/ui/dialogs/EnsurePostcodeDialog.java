package com.renvalio.location.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvalio.location.R;
import com.renvalio.utilities.validation.UkPostcodeStringUtils;

import javax.inject.Inject;

/**
 * A dialog that asks for a UK postcode and cannot be cancelled. It closes only on a valid postcode
 * or the Cancel button. Both of those paths call the listener without a null check, so the
 * listener must be set first.
 */
public class EnsurePostcodeDialog extends DialogFragment implements View.OnClickListener {

    private EnsurePostcodeDialogListener listener;
    private EditText postcodeEditText;

    @Inject
    public EnsurePostcodeDialog() {
        super();
    }

    /**
     * The fragment tag is the resource id written as a decimal string. This keeps show() and the
     * lookups by id on the same tag.
     */
    private static String toTag(int resId) {
        return String.valueOf(resId);
    }

    private static int getPostcodeDialogId() {
        return R.id.dialog_postcode;
    }

    /**
     * Returns the EnsurePostcodeDialog added under the postcode dialog tag, or null.
     *
     * @return EnsurePostcodeDialog
     */
    public static EnsurePostcodeDialog getCurrentEnsurePostcodeDialog(FragmentManager fragmentManager) {
        return (EnsurePostcodeDialog) fragmentManager.findFragmentByTag(toTag(getPostcodeDialogId()));
    }

    /**
     * Checks if a dialog with one of the specified ids is showing.
     *
     * @param fragmentManager the fragment manager associated with this dialog
     * @param ids             specified ids of the dialog
     * @return boolean whether the dialog is showing
     */
    public static boolean isDialogShowing(FragmentManager fragmentManager, int... ids) {
        DialogFragment ensurePostcodeDialog;

        // Returns true at the first id whose fragment exists and whose dialog is showing. An empty
        // ids list returns false. A fragment that has been added but has no dialog, or whose
        // dialog is hidden, does not count.
        for (int id : ids) {
            ensurePostcodeDialog = (DialogFragment) fragmentManager.findFragmentByTag(toTag(id));

            if (ensurePostcodeDialog != null && ensurePostcodeDialog.getDialog() != null) {
                if (ensurePostcodeDialog.getDialog().isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        String value = postcodeEditText.getText().toString();
        // Invalid input keeps the dialog open and only shows a toast. The listener only ever
        // receives a postcode that passed validation.
        if (UkPostcodeStringUtils.isPostCodeValid(value)) {
            listener.onEnsurePostcodeDialogPositiveAction(value);
            dismiss();
        } else {
            Toast.makeText(getActivity(), R.string.toast_ensure_postcode_invalid, Toast.LENGTH_LONG).show();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_Dialog_Alert);
        // The positive handler is a no-op. onStart puts the real click listener on the button,
        // which lets invalid input leave the dialog open.
        builder.setTitle(getString(R.string.dialog_title_postcode))
                .setPositiveButton(R.string.OK, (dialog, which) -> {
                    // The positive click is handled by onClick, which is set in onStart.
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    listener.onEnsurePostcodeDialogNegativeAction();
                });
        builder.setCancelable(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_ensure_postcode, null);
        postcodeEditText = view.findViewById(R.id.input_postcode);
        builder.setView(view);
        Dialog dialog = builder.create();
        // Cancelable is turned off on both the builder and the dialog, and touches outside are
        // ignored as well. Back presses and outside taps cannot close it, which leaves only the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // AlertDialog buttons only exist once the dialog is shown, and super.onStart shows it.
        // That is why the listener is attached here rather than in onCreateDialog.
        AlertDialog alertDialog = (AlertDialog) getDialog();
        Button positiveButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(this);
    }

    /**
     * Sets the EnsurePostcodeDialogListener to this class.
     * <p>
     * This must be called in order to use the dialog.
     *
     * @param dialogListener EnsurePostcodeDialogListener
     */
    public void setEnsurePostcodeDialogListener(EnsurePostcodeDialogListener dialogListener) {
        listener = dialogListener;
    }

    /**
     * Shows the dialog unless a dialog with the same tag is already showing.
     *
     * @param fragmentManager The fragment manager for the dialog
     */
    public void show(FragmentManager fragmentManager) {
        // Skips the add when a dialog under the same tag is already showing, so repeated calls do
        // not stack copies.
        if (!isDialogShowing(fragmentManager, getPostcodeDialogId())) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, toTag(getPostcodeDialogId()));
            // The commit is allowed after state is saved, but the add is then not kept across a
            // restore. Executing pending transactions right away makes the fragment findable by
            // its tag as soon as this call returns.
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }
}
