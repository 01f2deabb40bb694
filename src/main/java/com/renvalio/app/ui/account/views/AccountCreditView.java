package com.renvalio.app.ui.account.views;

import com.renvalio.api.data.consumer.AccountCreditHistory;

import java.util.List;

/**
 * The account credit screen as AccountCreditPresenter drives it: a show/hide pair per part, the
 * balance and history, and one callback per paycode outcome.
 */
public interface AccountCreditView {

    void showForm();
    void hideForm();

    void enableForm();
    void disableForm();

    void showProgress();
    void hideProgress();

    void showNetworkError();
    void hideNetworkError();

    void showBalance(float balance);

    void showHistory(List<AccountCreditHistory> accountCreditHistory);
    void hideHistory();

    void onReadAccountCreditHistoryServerError();

    void onPaycodeSuccess();
    void onPaycodeAlreadyUsed();
    void onPaycodeExpired();
    void onPaycodeInactive();
    void onPaycodeInvalid();
    void onPaycodeNotFound();
    void onPaycodeServerError();
}
