/*
 * Static helpers that build a JEStyledDialogFragment from string resources and hand it to the one
 * private show method. Each public method fixes the dialog's id, its fragment tag and its button
 * labels. Only the allergy dialog attaches extras, and only the zip-code dialog is shown without a
 * listener.
 */
package com.renvalio.app;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.renvalio.dialogs.JEStyledDialogFragment;
import com.renvalio.dialogs.JEStyledDialogFragment.ConfirmDialogListener;

/**
 * The app's stock dialogs, each a {@link JEStyledDialogFragment} shown under its own tag; the
 * listener gets the button presses.
 */
public final class Dialogs {

    /**
     * Keys of the boolean extras that showFoodAllergyInfoDialog attaches. A listener reading those
     * extras must use these same constants.
     */
    public static final String EXTRA_FOR_RESTAURANT = "com.renvalio.app.Dialogs.FOR_RESTAURANT";
    public static final String EXTRA_AUTO_DISMISS = "com.renvalio.app.Dialogs.AUTO_DISMISS";
    public static final String EXTRA_USER_ORIGINATED_ACTION = "com.renvalio.app.Dialogs.USER_ORIGINATED_ACTION";

    private Dialogs() {
    }

    /**
     * The caller picks the message resource. The title and the OK label are fixed, and no negative
     * label is passed.
     */
    public static void showAccountInfoErrorDialog(int messageId, Context context, FragmentManager fragmentManager,
                                                  ConfirmDialogListener listener) {
        show(fragmentManager, "account_info_error", listener, JEStyledDialogFragment.newInstance(
                R.id.dialog_account_info_error,
                context.getString(R.string.dialog_error_title),
                context.getString(messageId),
                context.getString(android.R.string.ok),
                null, 0, null, null));
    }

    /**
     * Supplies the delete and cancel labels only. This method deletes nothing; the listener
     * decides what each press does.
     */
    public static void showDeleteAddressConfirmationDialog(Context context, FragmentManager fragmentManager,
                                                           ConfirmDialogListener listener) {
        show(fragmentManager, "delete_address", listener, JEStyledDialogFragment.newInstance(
                R.id.dialog_delete_address,
                context.getString(R.string.dialog_delete_address_title),
                context.getString(R.string.dialog_delete_address_message),
                context.getString(R.string.dialog_delete_address_positive),
                context.getString(android.R.string.cancel),
                0, null, null));
    }

    /**
     * A null title or text gets the stock allergy wording. The three flags travel in the dialog's
     * extras, which the listener receives with each button press.
     */
    public static void showFoodAllergyInfoDialog(Context context, FragmentManager fragmentManager, String title,
                                                 String text, boolean forRestaurant, boolean autoDismiss,
                                                 boolean userOriginatedAction, ConfirmDialogListener listener) {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_FOR_RESTAURANT, forRestaurant);
        extras.putBoolean(EXTRA_AUTO_DISMISS, autoDismiss);
        extras.putBoolean(EXTRA_USER_ORIGINATED_ACTION, userOriginatedAction);
        // Each null check falls back on its own. A caller can therefore override just the title
        // and keep the stock message, or the other way round.
        show(fragmentManager, "food_allergy_info", listener, JEStyledDialogFragment.newInstance(
                R.id.dialog_food_allergy_info,
                title != null ? title : context.getString(R.string.dialog_food_allergy_title),
                text != null ? text : context.getString(R.string.dialog_food_allergy_message),
                context.getString(android.R.string.ok),
                null, 0, null, extras));
    }

    /**
     * Passes a null listener, so show skips setListener and no callback is attached for its
     * button.
     */
    public static void showZipCodeInvalidDialog(Context context, FragmentManager fragmentManager) {
        show(fragmentManager, "zip_code_invalid", null, JEStyledDialogFragment.newInstance(
                R.id.dialog_zip_code_invalid,
                context.getString(R.string.dialog_error_title),
                context.getString(R.string.dialog_zip_code_invalid_message),
                context.getString(android.R.string.ok),
                null, 0, null, null));
    }

    /**
     * Sets the listener before showing, so it is in place before any button can be pressed. The
     * tag is the name the FragmentManager files the dialog under.
     */
    private static void show(FragmentManager fragmentManager, String tag, ConfirmDialogListener listener,
                             JEStyledDialogFragment dialog) {
        if (listener != null) {
            dialog.setListener(listener);
        }
        dialog.show(fragmentManager, tag);
    }
}
