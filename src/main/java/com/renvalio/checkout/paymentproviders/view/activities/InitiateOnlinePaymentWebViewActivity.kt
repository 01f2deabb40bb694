/*
 * Runs an online payment inside a Compose screen and reports the outcome to the caller as an
 * activity result. The launching intent supplies the URLs and a payment id. onCreate injects the
 * dependencies first, then either finishes at once when a needed URL is missing or builds the
 * screen, and then starts collecting loaded-URL events. Each such event becomes a result code with
 * extras, followed by finish. In web-rest mode the web view loads the polling URL, and the
 * redirect URL is opened in an external browser after the first page load. Back presses go through
 * a cancel-confirmation dialog, and view-model errors show an error dialog.
 */
package com.renvalio.checkout.paymentproviders.view.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appinfo.AppInfo
import di.DaggerOnlinePaymentComponent
import di.OnlinePaymentComponent
import dialogs.ConfirmationDialog
import dialogs.ErrorDialog
import icons.DialogIcons
import injection.AppGraph
import injection.applicationComponent
import injection.managedComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.CheckoutLogger
import preferences.BasketRepository
import resources.R
import theme.AppTheme
import viewmodel.OnlinePaymentAction
import viewmodel.OnlinePaymentEvent
import viewmodel.OnlinePaymentViewModel
import viewmodel.OnlinePaymentViewModelFactory
import webview.OnlinePaymentWebView
import webview.warningIcon

internal class InitiateOnlinePaymentWebViewActivity : AppCompatActivity() {
    /**
     * Built through ComponentFactory from this activity and the application graph, and it must
     * exist before any injected field is read.
     */
    private val component: OnlinePaymentComponent by managedComponent(
        ComponentFactory
    )

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var checkoutLogger: CheckoutLogger

    @Inject
    lateinit var renvaLioPreferences: BasketRepository

    @Inject
    lateinit var onlinePaymentViewModelFactory: OnlinePaymentViewModelFactory

    /**
     * The factory is read lazily, on first access to viewModel, which happens only after inject
     * has filled the lateinit field.
     */
    private val viewModel by viewModels<OnlinePaymentViewModel> { onlinePaymentViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before setupComposeView, which reads checkoutLogger and, through the
        // content, appInfo and the view-model factory; reading any of these lateinit fields
        // earlier would throw UninitializedPropertyAccessException.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // True only on a fresh start, so a recreated activity, for example after rotation, does
        // not open the external browser again.
        setupComposeView(savedInstanceState == null)
        // Runs even when setupComposeView has already called finish, because finish does not stop
        // the rest of onCreate.
        observeLoadedUrlResult()
    }

    private fun observeLoadedUrlResult() {
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled at
            // STOPPED, so getContentIfNotHandled keeps an event that is delivered again from being
            // handled twice.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadedUrlResult().collect { event ->
                    when (val result = event.getContentIfNotHandled()) {
                        is OnlinePaymentEvent.Idle -> Unit
                        is OnlinePaymentEvent.Malformed -> {
                            checkoutLogger.log("Tried to open online payment intent with a malformed url.")
                            // Callers tell outcomes apart by the result code and extra:
                            // RESULT_CANCELED with "failed" or "cancelled", or RESULT_OK with the
                            // order id.
                            Intent().apply {
                                putExtra("com.renvalio.checkout.EXTRA_ONLINE_PAYMENT_FAILED", "failed")
                            }.let { setResult(RESULT_CANCELED, it) }
                            finish()
                        }
                        is OnlinePaymentEvent.Failed -> {
                            checkoutLogger.log("Tried to open online payment intent with a malformed url.")
                            Intent().apply {
                                putExtra("com.renvalio.checkout.EXTRA_ONLINE_PAYMENT_FAILED", "failed")
                            }.let { setResult(RESULT_CANCELED, it) }
                            finish()
                        }
                        is OnlinePaymentEvent.Success -> {
                            Intent().apply {
                                putExtra("com.renvalio.checkout.EXTRA_ONLINE_ORDER_ID", result.orderId)
                            }.let { setResult(RESULT_OK, it) }
                            finish()
                        }
                        is OnlinePaymentEvent.Cancelled -> {
                            checkoutLogger.log("Payment cancelled.")
                            Intent().apply {
                                putExtra("com.renvalio.checkout.EXTRA_ONLINE_PAYMENT_FAILED", "cancelled")
                            }.let { setResult(RESULT_CANCELED, it) }
                            finish()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun setupComposeView(isInitialDialogLaunch: Boolean) {
        // Missing extras default to an empty string or false, so an absent URL falls into the
        // check below instead of causing a null error.
        val redirectUrl = intent.extras?.getString("com.renvalio.checkout.EXTRA_ONLINE_PAYMENT_PSP_URL") ?: ""
        val pollingUrl = intent.extras?.getString("com.renvalio.checkout.EXTRA_ONLINE_PAYMENT_POLLING_URL") ?: ""
        val paymentId = intent.extras?.getString("com.renvalio.checkout.EXTRA_ONLINE_PAYMENT_ID") ?: ""
        val isWebRestURL =
            intent.extras?.getBoolean("com.renvalio.checkout.EXTRA_ONLINE_PAYMENT_IS_EXTERNAL_BROWSER_LAUNCH") ?: false

        // For example, web-rest with redirect "x" and an empty polling URL finishes with "failed",
        // while non-web-rest with an empty polling URL proceeds, since that URL is never loaded
        // there.
        if (redirectUrl.isEmpty() || (isWebRestURL && pollingUrl.isEmpty())) {
            checkoutLogger.log("Tried to open online payment intent with empty string as URL.")
            Intent().apply {
                putExtra("com.renvalio.checkout.EXTRA_ONLINE_PAYMENT_FAILED", "failed")
            }.let { setResult(RESULT_CANCELED, it) }
            finish()
        } else {
            // Content is set only on the valid branch, so a finishing activity never builds the
            // web view.
            setContent {
                AppTheme {
                    ScreenContent(
                        isWebRestPSP = isWebRestURL,
                        pollingUrl = pollingUrl,
                        redirectUrl = redirectUrl,
                        paymentId = paymentId,
                        isInitialDialogLaunch = isInitialDialogLaunch
                    )
                }
            }
        }
    }

    @Composable
    private fun ScreenContent(
        isWebRestPSP: Boolean,
        pollingUrl: String,
        redirectUrl: String,
        paymentId: String,
        isInitialDialogLaunch: Boolean
    ) {
        // remember keeps these flags across recompositions only; a configuration change resets
        // both dialogs to hidden.
        val (showCancelPaymentDialog, onShowCancelPaymentDialogChange) = remember {
            mutableStateOf(
                false
            )
        }
        val (showPaymentProcessingErrorDialog, onShowPaymentProcessingErrorDialogChange) = remember {
            mutableStateOf<String?>(
                null
            )
        }
        val lifecycleOwner = LocalLifecycleOwner.current

        // The LiveData observer is bound to lifecycleOwner, so it is removed when that owner is
        // destroyed, and the effect re-runs only if the view model or owner changes.
        LaunchedEffect(viewModel, lifecycleOwner) {
            viewModel.actionEvents().observe(lifecycleOwner) { event ->
                when (val action = event.getContentIfNotHandled()) {
                    is OnlinePaymentAction.Finish -> {
                        finish()
                    }

                    is OnlinePaymentAction.ShowError -> {
                        // Storing the resolved text makes the string non-empty, which shows the
                        // error dialog below.
                        onShowPaymentProcessingErrorDialogChange(getString(action.messageRes))
                    }

                    else -> Unit
                }
            }
        }

        // Intercept back press from user and ask for confirmation before cancelling the payment.
        BackHandler { onShowCancelPaymentDialogChange(true) }
        // The positive action runs nothing, so the payment carries on; only the negative action
        // calls cancelPayment with the intent's payment id.
        if (showCancelPaymentDialog) {
            ConfirmationDialog(
                isVisible = true,
                title = null,
                text = null,
                positiveText = getString(R.string.checkout_payment_cancel_dialog_button_pay),
                onPositive = { },
                negativeText = getString(R.string.checkout_payment_cancel_dialog_button_cancel),
                onNegative = { viewModel.cancelPayment(paymentId) },
                icon = warningIcon(),
                onDismiss = { onShowCancelPaymentDialogChange(false) }
            )
        }
        // Both null and an empty message keep the dialog hidden, and dismissing resets the state
        // to null.
        if (!showPaymentProcessingErrorDialog.isNullOrEmpty()) {
            ErrorDialog(
                isVisible = true,
                title = null,
                text = showPaymentProcessingErrorDialog,
                positiveText = getString(R.string.customer_details_primary_cta_button),
                onPositive = {
                    finish()
                },
                negativeText = null,
                onNegative = { },
                icon = DialogIcons.error,
                onDismiss = { onShowPaymentProcessingErrorDialogChange(null) }
            )
        }

        // onBackPressed goes through the dispatcher, where the BackHandler above intercepts it, so
        // back navigation from the web view also opens the cancel dialog.
        OnlinePaymentWebView(
            viewModel = viewModel,
            url = if (isWebRestPSP) pollingUrl else redirectUrl,
            userAgent = appInfo.userAgent(),
            onBackPressed = { onBackPressedDispatcher.onBackPressed() },
            onPageLoaded = {
                // Web-rest payments open the provider's page in the external browser on first launch.
                if (isWebRestPSP && isInitialDialogLaunch) {
                    openPaymentUrl(redirectUrl)
                }
            }
        )
    }

    private fun openPaymentUrl(url: String) {
        // The flag is written before the browser starts, so it is already stored when this
        // activity is stopped by the launch.
        renvaLioPreferences.setOnlinePaymentLaunchedInBrowser(true)
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    private companion object {
        private object ComponentFactory :
            (InitiateOnlinePaymentWebViewActivity) -> OnlinePaymentComponent {
            /**
             * The cast throws ClassCastException if the application component is not an AppGraph,
             * so the component cannot be built in that case.
             */
            override fun invoke(host: InitiateOnlinePaymentWebViewActivity): OnlinePaymentComponent {
                return DaggerOnlinePaymentComponent.builder()
                    .activity(host)
                    .appGraph(applicationComponent(host.application) as AppGraph)
                    .build()
            }
        }
    }
}
