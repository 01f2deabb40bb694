/*
 * Gson model of the credit history reply: the current Balance and the History entries, each an
 * AccountCreditHistory.
 */
package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountCreditHistoryResponse {

    @SerializedName("Balance")
    private float balance;
    @SerializedName("History")
    private List<AccountCreditHistory> history;

    public float getBalance() {
        return balance;
    }

    public List<AccountCreditHistory> getHistory() {
        return history;
    }
}
