/*
 * Shows a rating dialog with a title, a message and three buttons, and forwards the user's choice
 * to a RateDialogListener. Each button calls its listener method and then dismisses the fragment,
 * and a cancel calls onCancel. The static show creates the fragment, attaches the listener and
 * adds it to the activity's fragment manager under TAG, ignoring an IllegalStateException. The
 * listener lives only in an instance field, so a fragment recreated without going through show has
 * no listener, and its button handlers skip both the callback and the explicit dismiss.
 */
package com.renvalio.app.rating;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renvalio.app.R;

/**
 * A Dialog asking the user to rate the app; button clicks are passed to a {@link RateDialogListener}.
 */
@Deprecated
public class JERateDialogFragment extends DialogFragment {

    /**
     * Used as the fragment tag by the static show.
     */
    public static String TAG = "JERateDialogFragment";

    /**
     * Stays null unless setListener is called; every handler checks it first.
     */
    private RateDialogListener listener = null;

    private AlertDialog.Builder configureBuilder(AlertDialog.Builder builder) {
        builder.setTitle(R.string.dialog_rate_title);
        builder.setMessage(R.string.dialog_rate_message);
        // The listener runs before dismiss, so it still sees the fragment attached.
        builder.setPositiveButton(R.string.dialog_rate_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onPositiveClick();
                    JERateDialogFragment.this.dismiss();
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_rate_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onNegativeClick();
                    JERateDialogFragment.this.dismiss();
                }
            }
        });
        builder.setNeutralButton(R.string.dialog_rate_neutral, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onNeutralClick();
                    JERateDialogFragment.this.dismiss();
                }
            }
        });
        return builder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The superclass handles the cancel first, then the listener is told about it, if one is
        // set.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // configureBuilder returns the same builder it was given, so reassigning it is harmless.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder = configureBuilder(builder);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // With outside-touch cancel turned off, onCancel fires only through other cancel
            // paths, such as the back key.
            getDialog().setCanceledOnTouchOutside(false);
        }
        return super.onCreateView(getActivity().getLayoutInflater(), container, savedInstanceState);
    }

    public void setListener(RateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // An IllegalStateException, for example when the activity has already saved its state, is
        // swallowed, so the dialog silently does not appear.
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignored) {
            // Failures to show the dialog are ignored
        }
    }

    /**
     * Shows a Dialog.
     * @param defaultListener a listener that will respond to button clicks
     */
    public static void show(FragmentActivity activity, RateDialogListener defaultListener) {
        JERateDialogFragment fragment = new JERateDialogFragment();
        // With a null listener the fragment still shows, but button presses and cancel reach no
        // callback.
        if (defaultListener != null) {
            fragment.setListener(defaultListener);
        }
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Methods that JEAppRate implements to log the choice and, for the positive and negative
     * buttons, to suppress later prompts.
     */
    public interface RateDialogListener {

        void onCancel();

        void onNegativeClick();

        void onNeutralClick();

        void onPositiveClick();
    }
}
