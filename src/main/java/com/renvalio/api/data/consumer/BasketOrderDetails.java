package com.renvalio.api.data.consumer;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the basket check: where and to whom the basket is to be delivered.
 */
public class BasketOrderDetails {

    @SerializedName("TenantCode")
    private final String tenantCode;
    @SerializedName("Phone")
    private final String phone;
    @SerializedName("Comments")
    private final String comments;
    @SerializedName("Address")
    private final Address address;

    public BasketOrderDetails(@NonNull String tenantCode, @NonNull String phone,
                              @NonNull String comments, @NonNull Address address) {
        this.tenantCode = tenantCode;
        this.phone = phone;
        this.comments = comments;
        this.address = address;
    }
}
