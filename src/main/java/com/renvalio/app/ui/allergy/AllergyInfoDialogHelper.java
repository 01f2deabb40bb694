/*
 * Shows the food allergen info dialog and records analytics for it. showAllergyInfoDialog sets the
 * allergy reminder preference, asks Dialogs to show the dialog, then logs a view_dialog event.
 * When no dismiss handler is given, it substitutes a listener whose positive button logs a
 * click_close event. Both events use type Simple and category engagement, and EventValue.Allergens
 * builds their action text from whether the action was user-originated and whether the title and
 * text are present.
 */
package com.renvalio.app.ui.allergy;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.EventValue;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.Dialogs;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.dialogs.JEStyledDialogFragment;
import com.renvalio.dialogs.JEStyledDialogFragment.ConfirmDialogListener;
import com.renvalio.logging.Logger;
import com.renvalio.utilities.formatting.Strings;

import javax.annotation.Nullable;

/**
 * Provider class for the Food Allergen Info dialog.
 */
public class AllergyInfoDialogHelper {

    /**
     * Tag for the debug log lines written by the helpers below.
     */
    private static final String TAG = "AllergyInfoDialogHelper";

    /**
     * True when Strings.isNullOrEmptyTrimmed rejects the value; hasTitle runs the identical test,
     * so the two flags differ only in which argument they receive.
     */
    private static boolean hasText(final String text) {
        return !Strings.isNullOrEmptyTrimmed(text);
    }

    private static boolean hasTitle(final String title) {
        return !Strings.isNullOrEmptyTrimmed(title);
    }

    /**
     * Builds the eventAction value and writes it to the debug log before returning it.
     */
    private static String resolveAction(@Nullable final String title,
                                        @Nullable final String text,
                                        final boolean userOriginatedAction) {
        // The flags reach formatAction in the order user-originated, title, text. Both events use
        // this method, so the show and dismiss events for one dialog are built from the same three
        // inputs.
        final String action = EventValue.Allergens.formatAction(
            userOriginatedAction,
            hasTitle(title),
            hasText(text)
        );
        Logger.d(TAG, "Action resolved: " + action);

        return action;
    }

    /**
     * Runs only from the default listener's positive button, so when a caller passes its own
     * dismissHandler this helper logs no dismiss event.
     */
    private static void sendDismissEvent(final EventLogger logger,
                                         final String title,
                                         final String text,
                                         final boolean userOriginatedAction) {
        Logger.d(TAG, "Sending allergen dialog dismiss event.");

        logger.logEvent(
            TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", resolveAction(title, text, userOriginatedAction))
                .addData("eventLabel", "click_close")
                .build()
        );
    }

    /**
     * Same payload as the dismiss event except for the eventLabel, which is view_dialog instead of
     * click_close.
     */
    private static void sendShowEvent(final EventLogger logger,
                                      final String title,
                                      final String text,
                                      final boolean userOriginatedAction) {
        Logger.d(TAG, "Sending allergen dialog show event.");

        logger.logEvent(
            TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", resolveAction(title, text, userOriginatedAction))
                .addData("eventLabel", "view_dialog")
                .build()
        );
    }

    /**
     * Shows the Food Allergen Info dialog.
     *
     * @param context             Context
     * @param fragmentManager     FragmentManager
     * @param preferences         RenvaLioPreferences
     * @param logger              EventLogger
     * @param title               Allergen dialog title (may be <code>null</code>).
     * @param text                Allergen dialog text (may be <code>null</code>).
     * @param forRestaurant       Flag passed on to the dialog.
     * @param autoDismiss         Flag passed on to the dialog.
     * @param userOriginatedAction Flag passed on to the dialog and used to resolve the
     *                             analytics event action.
     * @param dismissHandler      Optional listener for the dismiss
     *                            button.
     */
    public static void showAllergyInfoDialog(final Context context,
                                             final FragmentManager fragmentManager,
                                             final RenvaLioPreferences preferences,
                                             final EventLogger logger,
                                             final String title,
                                             final String text,
                                             final boolean forRestaurant,
                                             final boolean autoDismiss,
                                             final boolean userOriginatedAction,
                                             final ConfirmDialogListener dismissHandler
    ) {
        // The default listener captures this call's logger, title, text and userOriginatedAction.
        // Its negative button does nothing, so only the positive button produces analytics.
        final ConfirmDialogListener listener = dismissHandler == null ?
            new ConfirmDialogListener() {

                @Override
                public void onDialogPositiveButtonPressed(final JEStyledDialogFragment dialog,
                                                          final int requestCode,
                                                          final Bundle data
                ) {
                    sendDismissEvent(logger, title, text, userOriginatedAction);

                }

                @Override
                public void onDialogNegativeButtonPressed(final JEStyledDialogFragment dialog,
                                                          final int requestCode,
                                                          final Bundle data
                ) {
                    // do nothing
                }
            } : dismissHandler;

        // update allergy reminder flag
        preferences.updateShouldShowAllergyReminder(true);

        // The show event is logged after this call returns, so an exception thrown while showing
        // leaves no view_dialog event, though the reminder flag has already been set.
        Dialogs.showFoodAllergyInfoDialog(
            context,
            fragmentManager,
            title,
            text,
            forRestaurant,
            autoDismiss,
            userOriginatedAction,
            listener
        );

        // send analytics event
        sendShowEvent(logger, title, text, userOriginatedAction);
    }
}
