package com.renvalio.app.feature.notificationpreferences.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.renvalio.app.R;

/**
 * The error dialog that offers to repeat the request that just failed.
 */
public final class RetryLastRequestDialogUtil {

    private RetryLastRequestDialogUtil() {
    }

    /**
     * Retry runs the given retry action; cancel, or dismissing the dialog, runs the cancel action.
     */
    public static void retryLastRequestErrorDialog(Activity activity, Runnable retry, Runnable cancel) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.retry_last_request_dialog_title)
                .setMessage(R.string.retry_last_request_dialog_message)
                .setPositiveButton(R.string.retry_last_request_dialog_retry, (dialog, which) -> retry.run())
                .setNegativeButton(R.string.retry_last_request_dialog_cancel, (dialog, which) -> cancel.run())
                .setOnCancelListener(dialog -> cancel.run())
                .show();
    }
}
