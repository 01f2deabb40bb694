package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the basket check: whether the basket can be ordered to the given address.
 */
public class BasketOrderDetailsResponse {

    @SerializedName("IsOrderable")
    private boolean orderable;
    @SerializedName("IsInvalidZipcode")
    private boolean invalidZipcode;

    public boolean isOrderable() {
        return orderable;
    }

    public boolean isInvalidZipcode() {
        return invalidZipcode;
    }
}
