package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the account credit history. Paycode and OrderId are sent only for the entries they
 * apply to.
 */
public class AccountCreditHistory implements Serializable {

    @SerializedName("Date")
    private String date;
    @SerializedName("Description")
    private String description;
    @SerializedName("Amount")
    private float amount;
    @SerializedName("Type")
    private String type;
    @SerializedName("Paycode")
    private String paycode;
    @SerializedName("OrderId")
    private Integer orderId;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public float getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getPaycode() {
        return paycode;
    }

    public Integer getOrderId() {
        return orderId;
    }
}
