// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet): when the task ends, hands its
// outcome to the activity's onActivityResult, as the Google Pay sheet would.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.Status";

    private AutoResolveHelper() {}

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * Unlike Google Pay, no sheet is shown here. The task's outcome goes straight to
     * onActivityResult by reflection.
     */
    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            if (done.isSuccessful()) {
                Intent data = new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, done.getResult());
                deliver(activity, requestCode, Activity.RESULT_OK, data);
            } else if (done.getException() instanceof ApiException
                    && ((ApiException) done.getException()).getStatusCode() == Status.RESULT_CANCELED.getStatusCode()) {
                deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
            } else {
                // Other failures report a fixed internal-error status in this stub, not the
                // exception's own.
                Intent data = new Intent().putExtra(EXTRA_STATUS, Status.RESULT_INTERNAL_ERROR);
                deliver(activity, requestCode, RESULT_ERROR, data);
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
