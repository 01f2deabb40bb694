/*
 * Drives the account credit screen. It shows the stored credit balance and history, lets the user
 * submit a paycode, and turns view model states into view visibility, messages and tracking
 * events. Construction wires the input listeners, fills the list header with the currency symbol,
 * and starts observing both the history source and the paycode result. Each incoming state first
 * hides the form, progress and network panes and disables input, then the matching branch shows
 * only what that state needs. A successful paycode triggers a fresh history load whose errors are
 * suppressed, and the shared retry button repeats whichever error path set it last.
 */
package com.renvalio.account.accountcredit

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.R
import com.renvalio.account.UiState
import com.renvalio.account.accountcredit.viewmodel.AccountCreditViewModel
import com.renvalio.account.tracking.AccountCreditDisplayed
import com.renvalio.account.tracking.AccountCreditTracker
import com.renvalio.account.tracking.PaycodeExpired
import com.renvalio.account.tracking.PaycodeInUse
import com.renvalio.account.tracking.PaycodeInactive
import com.renvalio.account.tracking.PaycodeInvalid
import com.renvalio.account.tracking.PaycodeNetworkError
import com.renvalio.account.tracking.PaycodeNotFound
import com.renvalio.account.tracking.PaycodeOtherError
import com.renvalio.account.tracking.PaycodeSuccess
import com.renvalio.configuration.DynamicConfig
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.CreditHistory
import com.renvalio.consumer.api.repository.model.CreditHistoryItem
import com.renvalio.consumer.api.repository.model.PaycodeResponse
import com.renvalio.dialogs.JEStyledDialogFragment
import com.renvalio.utilities.formatting.MoneyFormatter
import java.util.Currency

/**
 * The dialog, snackbar and currency functions can be injected, and the first two receive the
 * binder itself as their first argument. The currency default uses Currency.getInstance, which
 * throws for a null or unknown code.
 */
@SuppressWarnings("TooManyFunctions")
class AccountCreditViewBinder(
    private val rootView: View,
    private val resources: Resources,
    dynamicConfig: DynamicConfig,
    private val moneyFormatter: MoneyFormatter,
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: AccountCreditViewModel,
    private val fragmentManager: FragmentManager,
    private val accountCreditTracker: AccountCreditTracker,
    private val accountCreditListAdapter: AccountCreditListAdapter = AccountCreditListAdapter(resources, moneyFormatter),
    currencyRetriever: (String?) -> String = { currencyCode -> Currency.getInstance(currencyCode).symbol },
    private val showDialog: (AccountCreditViewBinder, FragmentManager, View, Int) -> Unit = defaultDialogShower,
    private val showSnackbar: (AccountCreditViewBinder, View, Int, Boolean) -> Unit = defaultSnackbarShower
) : JEStyledDialogFragment.ConfirmDialogListener {

    private val accountHistoryListView = rootView.findViewById<RecyclerView>(R.id.list_history)

    // This is the last balance shown. It starts at zero and changes only through setBalance.
    private var balance: Float = 0f
    private val textBalance = rootView.findViewById<TextView>(R.id.text_balance)
    private val editTextPaycode = rootView.findViewById<EditText>(R.id.edittext_paycode)
    private val buttonApplyPaycode = rootView.findViewById<Button>(R.id.button_apply_paycode)
    // Both the history and paycode failure paths replace this button's click action, so it repeats
    // the operation that failed most recently.
    private val retryButton = rootView.findViewById<Button>(R.id.error_pane_button_retry)
    private val listHeader: ViewGroup = rootView.findViewById(R.id.list_header)

    private val containerForm = rootView.findViewById<ViewGroup>(R.id.container_form)
    private val containerList = rootView.findViewById<ViewGroup>(R.id.container_list)
    private val containerProgress = rootView.findViewById<View>(R.id.container_progress_read)
    private val containerErrorNetwork = rootView.findViewById<ViewGroup>(R.id.container_error_network)
    // This is the anchor view for snackbars.
    private val coordinatorLayout = rootView.findViewById<CoordinatorLayout>(R.id.container_root)

    init {
        buttonApplyPaycode.setOnClickListener {
            applyPaycode()
        }

        // Only afterTextChanged matters: it keeps the apply button enabled only while the field
        // holds at least one character.
        editTextPaycode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateApplyButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })

        // Returning true consumes the Go action, and other actions fall through to default
        // handling. This path calls applyPaycode without checking whether the button is enabled.
        editTextPaycode.setOnEditorActionListener { _, actionId, _ ->
            // Intercept 'Go' keyboard input
            if (actionId == EditorInfo.IME_ACTION_GO) {
                applyPaycode()
                true
            } else {
                false
            }
        }

        (listHeader.findViewById<View>(R.id.credit_history_amount) as TextView).text =
            resources.getString(
                R.string.account_credit_history_balance,
                currencyRetriever(dynamicConfig.moneyCurrencyCode)
            )

        accountHistoryListView.layoutManager = LinearLayoutManager(rootView.context)
        accountHistoryListView.adapter = accountCreditListAdapter

        // This registers the history observer that renders through onGetHistory with errors shown.
        getAccountCredit()
        // Paycode results render through updateViewStateOnApplyPaycode.
        viewModel.updatePaycode.observe(viewLifecycleOwner, { onResponse ->
            updateViewStateOnApplyPaycode(onResponse)
        })
        // This is logged once per binder construction.
        accountCreditTracker.logEvent(AccountCreditDisplayed)
    }

    /**
     * SHOW views
     */

    private fun showErrorNetwork() { containerErrorNetwork.visibility = View.VISIBLE }
    // The message goes on the field's own error indicator, and the field takes focus, instead of a
    // snackbar.
    private fun showPaycodeError(@StringRes messageRes: Int) {
        editTextPaycode.error = resources.getString(messageRes)
        editTextPaycode.requestFocus()
    }
    private fun showProgress() { containerProgress.visibility = View.VISIBLE }

    // isError is true for the other-error path and false for the success message.
    private fun showSnackbar(messageRes: Int, isError: Boolean) {
        showSnackbar(this, coordinatorLayout, messageRes, isError)
    }

    /**
     * OTHER functions
     */

    private fun disablePaycodeInput() {
        // This runs at the start of every state update, so input stays locked through loading and
        // error states until a branch re-enables it.
        editTextPaycode.isEnabled = false
        buttonApplyPaycode.isEnabled = false
    }

    private fun enablePaycodeInput() {
        editTextPaycode.isEnabled = true
        // The field is re-enabled, but the button follows the text watcher's rule: with an empty
        // field it stays disabled.
        buttonApplyPaycode.isEnabled = !TextUtils.isEmpty(editTextPaycode.text.toString())
    }

    private fun getAccountCredit() {
        // This observes whatever LiveData getCreditHistory holds at this moment.
        viewModel.getCreditHistory.observe(viewLifecycleOwner, { onGetHistory(it) })
    }

    private fun retryCreditHistoryFromPaycode() {
        retryAccountCreditHistory()
    }

    // The handler is chosen by error type. HTTP errors restore the form and map the body to a
    // field message, connection errors show the network pane with a paycode retry, and any other
    // error gets a snackbar.
    private fun handlePaycodeError(e: UiState.Error<*>) {
        val error = e.error
        if (error is ConsumerError.HttpError)   {
            showForm()
            enablePaycodeInput()

            when {
                // Matching is by substring in the listed order, so the first code found wins. For
                // example, a body containing both 40002 and 40004 shows the already-used message.
                // An HTTP body matching none of them falls to the invalid message.
                error.errorBody.contains("40001") -> showPaycodeNotFoundError()
                error.errorBody.contains("40002") -> showPaycodeInUseError()
                error.errorBody.contains("40003") -> showInactivePaycodeError()
                error.errorBody.contains("40004") -> showPaycodeExpiredError()
                else -> showPaycodeInvalidError()
            }
        } else if (error is ConsumerError.ConnectionError) {
            // The form stays hidden and input stays disabled here, because the reset done in
            // updateViewStateOnApplyPaycode is not undone.
            showNetworkErrorWithRetry()
        } else {
            showPaycodeOtherError()
        }
    }

    // This shows the same string as the not-found case, and only the tracked event differs.
    private fun showInactivePaycodeError() {
        accountCreditTracker.logEvent(PaycodeInactive)
        showPaycodeError(R.string.account_credit_paycode_server_error)
    }

    private fun showPaycodeInUseError() {
        accountCreditTracker.logEvent(PaycodeInUse)
        showPaycodeError(R.string.account_credit_paycode_already_used)
    }

    private fun showPaycodeExpiredError() {
        accountCreditTracker.logEvent(PaycodeExpired)
        showPaycodeError(R.string.account_credit_paycode_expired)
    }

    private fun showPaycodeInvalidError() {
        accountCreditTracker.logEvent(PaycodeInvalid)
        showPaycodeError(R.string.account_credit_paycode_invalid)
    }

    private fun showNetworkErrorWithRetry() {
        accountCreditTracker.logEvent(PaycodeNetworkError)
        retryButton.setOnClickListener {
            applyPaycode()
        }
        showErrorNetwork()
    }

    private fun showPaycodeNotFoundError() {
        accountCreditTracker.logEvent(PaycodeNotFound)
        showPaycodeError(R.string.account_credit_paycode_server_error)
    }

    // Unlike the connection case, the form and input come back, and the message appears as a
    // snackbar.
    private fun showPaycodeOtherError() {
        accountCreditTracker.logEvent(PaycodeOtherError)
        showForm()
        enablePaycodeInput()
        showSnackbar(R.string.account_credit_paycode_server_error, true)
    }

    // This reformats the stored balance rather than reading one from the response, and the form
    // stays hidden. The reload that follows replaces the balance and restores the form if it
    // succeeds.
    private fun handlePaycodeSuccess() {
        accountCreditTracker.logEvent(PaycodeSuccess)
        setBalance(balance)
        showPaycodeSuccessSnackbar()
        retryCreditHistoryFromPaycode()
    }

    private fun showPaycodeSuccessSnackbar() {
        showSnackbar(R.string.account_credit_paycode_success, false)
    }

    private fun showHistoryError() {
        showDialog(this, fragmentManager, rootView, R.string.account_credit_history_error_message)
    }

    private fun handleHistoryError(e: UiState.Error<*>) {
        // Retry reloads history instead of resubmitting a paycode, and errors from that load are shown.
        retryButton.setOnClickListener {
            viewModel.getCreditHistory = viewModel.creditHistoryForEndpoint
            viewModel.getCreditHistory.observe(viewLifecycleOwner, { onGetHistory(it) })
        }
        // Connection failures show the network pane with the history retry. Other failures go to
        // the injected dialog shower with the history error message.
        if (e.error is ConsumerError.ConnectionError) {
            showErrorNetwork()
        } else {
            showHistoryError()
        }
    }

    // On success the form and input come back and the balance is taken from the history. An empty
    // history list hides the list container.
    private fun showHistory(history: CreditHistory) {
        showForm()
        enablePaycodeInput()
        setBalance(history.balance)
        if (history.history.isEmpty()) {
            hideList()
        } else {
            showHistoryList(history.history)
        }
    }

    /**
     * CUSTOM functions
     */

    private fun retryAccountCreditHistory() {
        // This replaces the view model's history source and observes the new one through
        // onGetHistoryAfterPaycode. The paycode success path comes here, so errors from this load
        // are never shown.
        viewModel.getCreditHistory = viewModel.creditHistoryForEndpoint
        viewModel.getCreditHistory.observe(viewLifecycleOwner, { onGetHistoryAfterPaycode(it) })
    }

    private fun updateApplyButtonState() {
        buttonApplyPaycode.isEnabled = !TextUtils.isEmpty(editTextPaycode.text.toString())
    }

    private fun setBalance(balance: Float) {
        this.balance = balance
        // The balance is formatted through MoneyFormatter, with true as the second argument.
        textBalance.text = moneyFormatter.formatMoney(this.balance, true).toString()
    }

    private fun showForm() {
        containerForm.visibility = View.VISIBLE
    }

    private fun showHistoryList(list: List<CreditHistoryItem>) {
        // The adapter receives the new list before the container becomes visible.
        accountCreditListAdapter.setHistory(list)
        containerList.visibility = View.VISIBLE
    }

    /**
     * HIDE views
     */

    private fun hideForm() {
        containerForm.visibility = View.GONE
    }

    private fun hideList() {
        containerList.visibility = View.GONE
    }

    private fun hideErrorNetwork() {
        containerErrorNetwork.visibility = View.GONE
    }

    private fun hideProgress() {
        containerProgress.visibility = View.GONE
    }

    /**
     * public entry points
     */

    @VisibleForTesting
    fun applyPaycode() {
        // The raw field text goes to the view model's request value without trimming. Results
        // return through the updatePaycode observer registered in init.
        viewModel.updatePayCodeRequest.value = editTextPaycode.text.toString()
    }

    // This dismisses the dialog if it is non-null and pops the fragment back stack, leaving this
    // screen.
    override fun onDialogPositiveButtonPressed(dialog: JEStyledDialogFragment?, requestCode: Int, args: Bundle?) {
        dialog?.dismiss()
        fragmentManager.popBackStack()
    }

    override fun onDialogNegativeButtonPressed(dialog: JEStyledDialogFragment?, requestCode: Int, args: Bundle?) {
        // do nothing
    }

    @VisibleForTesting
    fun onGetHistory(uiState: UiState<CreditHistory>) {
        updateViewStateWithHistory(uiState)
    }

    @VisibleForTesting
    fun onGetHistoryAfterPaycode(uiState: UiState<CreditHistory>) {
        // This renders the same way as onGetHistory but suppresses errors. It is used for the
        // reload after a paycode success, and loading and success states still render normally.
        updateViewStateWithHistory(uiState, false)
    }

    @VisibleForTesting
    fun updateViewStateOnApplyPaycode(uiState: UiState<PaycodeResponse>) {
        // Resetting everything first means each branch only shows its own views. Default leaves
        // everything hidden and input disabled.
        hideForm()
        hideProgress()
        hideErrorNetwork()
        disablePaycodeInput()

        when (uiState) {
            is UiState.Loading -> showProgress()
            UiState.Default -> Unit
            is UiState.Error<*> -> handlePaycodeError(uiState)
            is UiState.Success -> handlePaycodeSuccess()
        }
    }

    // When showErrors is false, an Error state leaves the screen fully hidden and disabled, and
    // the retry button is not rebound.
    fun updateViewStateWithHistory(uiState: UiState<CreditHistory>, showErrors: Boolean = true) {
        hideForm()
        hideProgress()
        hideErrorNetwork()
        disablePaycodeInput()

        when (uiState) {
            is UiState.Loading -> showProgress()
            UiState.Default -> Unit
            is UiState.Error<*> -> if (showErrors) {
                handleHistoryError(uiState)
            }
            is UiState.Success -> showHistory(uiState.data)
        }
    }
}
