/*
 * Rating dialog shown by JEAppRate. The static show puts the country code name into the fragment
 * arguments, and onCreateDialog builds an AlertDialog whose title and message depend on
 * CountryCode.isMenulog. Each of the three buttons calls the matching RateDialogListener method
 * and then dismisses, and cancelling the dialog calls onCancel. The listener is held only in a
 * field, so a fragment recreated by the system has none and its buttons skip the callbacks.
 */
package com.renvalio.webcheckout.intl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renvalio.configuration.CountryCode;
import com.renvalio.webcheckout.R;

import java.util.Objects;

public class JERateDialogFragment extends DialogFragment {
    public static String TAG = "JERateDialogFragment";
    private RateDialogListener listener;

    public interface RateDialogListener {
        void onPositiveClick();

        void onNeutralClick();

        void onNegativeClick();

        void onCancel();
    }

    private Builder configureBuilder(Builder builder) {
        Bundle args = Objects.requireNonNull(getArguments());
        // The argument must name a CountryCode constant, or valueOf throws. The static show always
        // sets it from countryCode.name().
        CountryCode code = CountryCode.valueOf(args.getString("countryCode"));

        builder.setTitle(code.isMenulog() ?
                R.string.dialog_rate_menulog_title :
                R.string.dialog_rate_renvalio_title);
        builder.setMessage(code.isMenulog() ?
                R.string.dialog_rate_menulog_message :
                R.string.dialog_rate_message);
        builder.setPositiveButton(R.string.dialog_rate_positive, (dialog, which) -> {
            // With no listener, the handler does nothing itself, including skipping the explicit
            // dismiss.
            if (listener != null) {
                listener.onPositiveClick();
                this.dismiss();
            }
        });

        builder.setNegativeButton(R.string.dialog_rate_negative, (dialog, which) -> {
            if (listener != null) {
                listener.onNegativeClick();
                this.dismiss();
            }
        });

        builder.setNeutralButton(R.string.dialog_rate_neutral, (dialog, which) -> {
            if (listener != null) {
                listener.onNeutralClick();
                this.dismiss();
            }
        });

        return builder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        Builder builder = configureBuilder(new Builder(getActivity()));
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Tapping outside the dialog then does not cancel it, so onCancel is not reached that
            // way.
            getDialog().setCanceledOnTouchOutside(false);
        }
        return super.onCreateView(getActivity().getLayoutInflater(), container, savedInstanceState);
    }

    public void setListener(RateDialogListener rateDialogListener) {
        listener = rateDialogListener;
    }

    @Override
    public void show(FragmentManager manager, String s) {
        // An IllegalStateException from showing, as when the activity's state has already been
        // saved, is caught, so the prompt is simply not shown.
        try {
            super.show(manager, s);
        } catch (IllegalStateException e) {
            // swallows the error
        }
    }

    public static void show(FragmentActivity activity,
                            RateDialogListener listener,
                            CountryCode countryCode) {
        JERateDialogFragment dialogFragment = new JERateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode.name());
        dialogFragment.setArguments(bundle);
        // A null listener leaves the field unset; the dialog still shows, but its answers reach no
        // callback.
        if (listener != null) {
            dialogFragment.setListener(listener);
        }
        dialogFragment.show(activity.getSupportFragmentManager(), JERateDialogFragment.TAG);
    }
}
