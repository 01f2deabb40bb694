/*
 * Event for a finished credit history call: it holds the reply on success, or the RetrofitError
 * and no reply on failure.
 */
package com.renvalio.api.events.consumer;

import com.renvalio.api.data.consumer.AccountCreditHistory;
import com.renvalio.api.data.consumer.AccountCreditHistoryResponse;
import com.renvalio.api.events.ApiResponseEvent;

import java.util.List;

import retrofit.RetrofitError;

public class AccountCreditHistoryEvent extends ApiResponseEvent {

    private final AccountCreditHistoryResponse response;

    /**
     * Counts as a success even when response is null; getHistory then returns null.
     */
    public AccountCreditHistoryEvent(AccountCreditHistoryResponse response) {
        this.response = response;
    }

    public AccountCreditHistoryEvent(RetrofitError error) {
        super(error);
        this.response = null;
    }

    public List<AccountCreditHistory> getHistory() {
        return response != null ? response.getHistory() : null;
    }

    /**
     * Returns 0 both on failure and for a real zero balance, so check getIsSuccess first.
     */
    public float getBalance() {
        return response != null ? response.getBalance() : 0;
    }
}
