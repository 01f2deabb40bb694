/*
 * Shows the account credit screen: a balance, a scrolling credit history list, and a form for
 * applying a paycode, all driven by AccountCreditPresenter through the AccountCreditView
 * callbacks. injectDependencies builds a Dagger component, or reuses one set earlier, and fills
 * the injected fields. bind wires the views and the input listeners, and initPresenters attaches
 * this view to the presenter. Typed paycodes flow through submitPaycode to the presenter, which
 * answers by calling the show/hide and onPaycode* methods here. A history server error opens a
 * dialog whose positive button is forwarded to the host activity's AccountCreditListener.
 */
package com.renvalio.app.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.renvalio.api.data.consumer.AccountCreditHistory;
import com.renvalio.app.Dialogs;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.R;
import com.renvalio.app.mvp.PresenterFragment;
import com.renvalio.app.ui.account.di.DaggerAccountCreditFragmentComponent;
import com.renvalio.app.ui.account.di.JEAccountCreditFragmentComponent;
import com.renvalio.app.ui.account.presenters.AccountCreditPresenter;
import com.renvalio.app.ui.account.views.AccountCreditView;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.dialogs.JEStyledDialogFragment;
import com.renvalio.utilities.ui.Keyboard;

import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as the presenter's view and as the listener for the error dialog it opens, so dialog
 * button presses come back here.
 */
public class AccountCreditFragment
        extends PresenterFragment
        implements AccountCreditView,
                   JEStyledDialogFragment.ConfirmDialogListener
{
    /**
     * Receives paycodes and retry requests; its callbacks drive every visibility change in this
     * fragment.
     */
    @Inject AccountCreditPresenter accountCreditPresenter;
    @Inject Keyboard keyboard;
    @Inject MoneyFormatter moneyFormatter;
    @BindView(R.id.container_root) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.list_history) RecyclerView accountHistoryListView;
    @BindView(R.id.edittext_paycode) EditText editTextPaycode;
    @BindView(R.id.text_balance) TextView textBalance;
    @BindView(R.id.button_apply_paycode) TextView buttonApplyPaycode;
    @BindView(R.id.list_header) ViewGroup listHeader;
    @BindView(R.id.container_form) ViewGroup containerForm;
    @BindView(R.id.container_list) ViewGroup containerList;
    @BindView(R.id.container_progress_read) View containerProgress;
    @BindView(R.id.container_error_network) ViewGroup containerErrorNetwork;

    /**
     * Kept as a field so the list's scroll state can be saved and restored through the
     * instance-state bundle.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until injectDependencies builds one, unless setAccountCreditFragmentComponent
     * supplied one first.
     */
    private JEAccountCreditFragmentComponent component;
    private AccountCreditListAdaptor accountCreditListAdaptor;
    /**
     * The host activity, cast and stored in onActivityCreated; used only when the error dialog's
     * positive button is pressed.
     */
    private AccountCreditListener listener;
    @Inject DynamicConfig dynamicConfig;

    /**
     * Bundle key under which the layout manager's saved state is stored and looked up.
     */
    private static final String KEY_LIST_STATE = "AccountCreditFragment.ListStateKey";

    /**
     * The hosting activity must implement this, because onActivityCreated casts the activity to it
     * without checking.
     */
    public interface AccountCreditListener
    {
        void onReadAccountCreditError();
    }

    /**
     * Hides the keyboard before handing over the field text unchanged, so a code with surrounding
     * spaces reaches the presenter as typed; both the apply button and the IME Go action end here.
     */
    private void submitPaycode()
    {
        keyboard.hideSoftKeyboard(editTextPaycode);
        accountCreditPresenter.applyPaycode(editTextPaycode.getText().toString());
    }

    /**
     * Shows the message inline on the field and moves focus back to it so the user can correct the
     * code.
     */
    private void showPaycodeError(@StringRes int res)
    {
        editTextPaycode.setError(getString(res));
        editTextPaycode.requestFocus();
    }

    /**
     * Anchored on the coordinator layout; when showRetry is true the Retry action calls the same
     * presenter retry as the error pane button.
     */
    private void showSnackbar(int messageRes, boolean showRetry)
    {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, messageRes, Snackbar.LENGTH_LONG);
        if (showRetry)
            snackbar.setAction(R.string.retry, v -> accountCreditPresenter.retryOperation());
        snackbar.show();
    }

    public static AccountCreditFragment newInstance()
    {
        return new AccountCreditFragment();
    }

    @Override protected int getLayoutResourceId() { return R.layout.fragment_account_credit; }

    @Override protected void bind(View view)
    {
        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getActivity());
        accountHistoryListView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself.
        accountHistoryListView.setHasFixedSize(true);

        // Enable button only if user enters a paycode
        editTextPaycode.addTextChangedListener(new TextWatcher()
        {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s)
            {
                // The button is enabled whenever the field holds any character; a single space
                // counts as non-empty and enables it.
                buttonApplyPaycode.setEnabled(!TextUtils.isEmpty(editTextPaycode.getText().toString()));
            }
        });
        // Only the Go action submits and returns true to consume the event; any other action
        // returns false so the default editor handling still runs.
        editTextPaycode.setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitPaycode();
                return true;
            }
            return false;
        });
    }

    @Override protected void initPresenters()
    {
        accountCreditPresenter.setView(this);
        // The presenter manager keeps the presenter under this exact string, so any lookup
        // elsewhere must use the same key.
        getPresenterManager().registerPresenter("com.renvalio.app.ui.account.AccountInfoFragment.KEY_PRESENTER_ACCOUNT_CREDIT", accountCreditPresenter);
    }

    @Override protected void injectDependencies()
    {
        super.injectDependencies();

        // Building only when null lets a component passed in through
        // setAccountCreditFragmentComponent take precedence and be reused on later calls.
        if (component == null) {
            component = DaggerAccountCreditFragmentComponent.builder()
                .jEPresenterFragmentComponent(getPresenterFragmentComponent())
                .accountModule(new AccountModule())
                .build();
        }
        // Injection runs on every call, even when the component was reused.
        component.inject(this);
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a first start, the layout manager is null if bind has not run, and
        // the key is absent if nothing was saved; each case skips the restore.
        if (savedInstanceState != null && layoutManager != null && savedInstanceState.containsKey(KEY_LIST_STATE))
            layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_LIST_STATE));
    }


    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the layout manager's state, including scroll position, which onViewStateRestored
        // reads back under the same key.
        outState.putParcelable(KEY_LIST_STATE, layoutManager.onSaveInstanceState());
    }


    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host activity does not implement AccountCreditListener.
        listener = (AccountCreditListener) getActivity();

        // Init the adaptor
        accountCreditListAdaptor = new AccountCreditListAdaptor(getActivity(), moneyFormatter);
        // The adaptor needs the injected moneyFormatter, so this must run after injection.
        accountHistoryListView.setAdapter(accountCreditListAdaptor);

        TextView creditHistoryAmount = listHeader.findViewById(R.id.credit_history_amount);
        // Currency.getInstance throws IllegalArgumentException for a code that is not a valid
        // currency code; the symbol it returns depends on the default locale.
        creditHistoryAmount.setText(getString(R.string.account_credit_history_balance, Currency.getInstance(dynamicConfig.getMoneyCurrencyCode()).getSymbol()));
    }

    @Override public void onDetach()
    {
        // Hides the keyboard before the fragment leaves its activity, so it does not stay open
        // over the next screen.
        keyboard.hideSoftKeyboard(editTextPaycode);
        super.onDetach();
    }

    @Override public void disableForm()
    {
        editTextPaycode.setEnabled(false);
        buttonApplyPaycode.setEnabled(false);
    }

    @Override public void enableForm()
    {
        editTextPaycode.setEnabled(true);
        // Reapplies the text-watcher rule, so re-enabling the form over an empty field keeps the
        // apply button disabled.
        buttonApplyPaycode.setEnabled(!TextUtils.isEmpty(editTextPaycode.getText().toString()));
    }

    @Override public void hideForm() { containerForm.setVisibility(View.GONE); }
    @Override public void hideHistory() { containerList.setVisibility(View.GONE); }
    @Override public void hideNetworkError() { containerErrorNetwork.setVisibility(View.GONE); }
    @Override public void hideProgress() { containerProgress.setVisibility(View.GONE); }
    @Override public void showForm() { containerForm.setVisibility(View.VISIBLE); }
    @Override public void showHistory(List<AccountCreditHistory> accountCreditHistory)
    {
        // The list is handed to the adaptor before the container becomes visible, so the history
        // appears already filled.
        accountCreditListAdaptor.setHistory(accountCreditHistory);
        containerList.setVisibility(View.VISIBLE);
    }
    @Override public void showNetworkError() { containerErrorNetwork.setVisibility(View.VISIBLE); }
    @Override public void showProgress() { containerProgress.setVisibility(View.VISIBLE); }

    @Override public void onReadAccountCreditHistoryServerError()
    {
        // This fragment is passed as the dialog listener, so the dialog's button presses come back
        // to the two methods below.
        Dialogs.showAccountInfoErrorDialog(R.string.account_credit_history_error_message, getActivity(), getActivity().getSupportFragmentManager(), this);
    }

    @Override public void onPaycodeServerError() { showSnackbar(R.string.account_credit_paycode_server_error, true); }
    @Override public void onPaycodeSuccess() { showSnackbar(R.string.account_credit_paycode_success, false); }
    /**
     * Not-found and inactive codes both show the invalid-code message.
     */
    @Override public void onPaycodeNotFound() { onPaycodeInvalid(); }
    @Override public void onPaycodeInactive() { onPaycodeInvalid(); }
    @Override public void onPaycodeExpired() { showPaycodeError(R.string.account_credit_paycode_expired); }
    @Override public void onPaycodeInvalid() { showPaycodeError(R.string.account_credit_paycode_invalid); }
    @Override public void onPaycodeAlreadyUsed() { showPaycodeError(R.string.account_credit_paycode_already_used); }

    @Override public void showBalance(float balance)
    {
        textBalance.setText(moneyFormatter.formatMoney(balance, true).toString());
    }

    @OnClick(R.id.button_apply_paycode) public void onApplyPaycode() { submitPaycode(); }
    @OnClick(R.id.error_pane_button_retry) public void onRetry() { accountCreditPresenter.retryOperation(); }

    @Override
    public void onDialogNegativeButtonPressed(JEStyledDialogFragment dialogFragment, int identifier, Bundle customArgs)
    {
        // NOP
    }

    @Override
    public void onDialogPositiveButtonPressed(JEStyledDialogFragment dialogFragment, int identifier, Bundle customArgs)
    {
        // Forwards the positive press to the host activity, which decides how to handle the failed
        // history read.
        listener.onReadAccountCreditError();
    }

    /**
     * Set the AccountCreditFragmentComponent to be used in this Fragment.
     * NOTE: Does not inject immediately!
     *
     * @param component The component to use.
     */
    public void setAccountCreditFragmentComponent(JEAccountCreditFragmentComponent component)
    {
        // Must be called before injectDependencies to take effect; once a component has been
        // built, a new one is used only on the next injectDependencies call.
        this.component = component;
    }
}
