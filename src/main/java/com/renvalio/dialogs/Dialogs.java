package com.renvalio.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * The app's shared dialogs.
 */
public final class Dialogs {

    private static final String TAG_NO_NETWORK = "dialog_no_network";

    private Dialogs() {
    }

    /**
     * Tells the user there is no connection. The listener gets the buttons under the id
     * R.id.dialog_no_network: positive opens the settings, negative dismisses.
     */
    public static void showNoNetworkConnectionDialog(Context context, FragmentManager fragmentManager,
                                                     JEStyledDialogFragment.ConfirmDialogListener listener) {
        JEStyledDialogFragment dialog = JEStyledDialogFragment.newInstance(R.id.dialog_no_network,
                context.getString(R.string.dialog_no_network_title),
                context.getString(R.string.dialog_no_network_message),
                context.getString(R.string.dialog_no_network_settings),
                context.getString(R.string.dialog_no_network_cancel),
                0, null, null);
        dialog.setListener(listener);
        dialog.show(fragmentManager, TAG_NO_NETWORK);
    }
}
