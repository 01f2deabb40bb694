// Stand-in for Google Pay's PaymentDataRequest (play-services-wallet), made from the request JSON, which the
// stand-in's client, with no Google Pay to ask, doesn't read.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private PaymentDataRequest() {}

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest();
    }
}
