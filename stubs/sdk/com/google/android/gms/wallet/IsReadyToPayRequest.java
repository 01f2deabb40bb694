// Stand-in for Google Pay's IsReadyToPayRequest (play-services-wallet), made from the request JSON, which the
// stand-in's client, with no Google Pay to ask, doesn't read.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    private IsReadyToPayRequest() {}

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
