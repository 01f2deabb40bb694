// Stand-in for Google Pay's payments client (play-services-wallet): not ready to pay, and no payment
// made unless a test's own call sets the payment data to hand back.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static PaymentData paymentData;

    PaymentsClient(int environment) {}

    /** Sets the payment data that loadPaymentData hands back from now on (none until set). */
    public static void setPaymentData(PaymentData data) {
        paymentData = data;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    /** Hands back the payment data set by a test, or fails as a payment the user cancelled. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (paymentData == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        return Tasks.forResult(paymentData);
    }
}
