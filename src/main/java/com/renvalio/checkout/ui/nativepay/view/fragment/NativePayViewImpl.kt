/*
 * Implements NativePayView as a passive checkout payment screen: its caller drives every state
 * change, and the class turns each call into visibility, text or enabled changes on child views of
 * the root view. The root must be a MultiView, which switches between the progress, error and
 * content containers. Voucher entry has its own states (form, progress, applied, error), and these
 * also enable or disable the two pay buttons so an order cannot be placed while a voucher request
 * is pending. Navigation goes through the injected dispatchers, the activity and the Google Pay
 * AutoResolveHelper. The login result callbacks must be registered before the matching no-argument
 * methods are called.
 */
package com.renvalio.checkout.ui.nativepay.view.fragment

import android.animation.LayoutTransition
import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.renvalio.basketapi.network.model.response.BasketSummary
import com.renvalio.checkout.ui.R
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate
import com.renvalio.checkout.ui.ext.ViewId
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import com.renvalio.checkout.ui.nativepay.NativePayView
import com.renvalio.checkout.ui.nativepay.model.getVoucherCodeErrorStringResId
import com.renvalio.authorization.ui.Toaster
import com.renvalio.checkout.ui.nativepay.view.widgets.ReceiptView
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.OrdersDispatcher
import com.renvalio.logging.Logger
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.text.TextWatcherAdapter
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.utilities.validation.FieldValidator
import com.renvalio.utilities.validation.FormValidator
import com.renvalio.widget.ExpandableView
import com.renvalio.widget.MultiView

/**
 * Takes the root layout and the hosting activity along with collaborators; environment and
 * countryCode are only passed on when building the orders intent in goToOrderConfirmation.
 */
class NativePayViewImpl(
    private val view: View,
    private val activity: Activity,
    private val formValidator: FormValidator,
    private val iconographyFormatFactory: IconographyFormatFactory,
    private val moneyFormatter: MoneyFormatter,
    private val ordersDispatcher: OrdersDispatcher,
    private val checkoutDispatcher: CheckoutDispatcher,
    private val accountDispatcher: Dispatcher.Account,
    private val environment: Environment,
    private val countryCode: CountryCode
) : NativePayView {

    /**
     * The cast fails with ClassCastException at construction if the root is not a MultiView;
     * showLoading, showLoadingError, showContent, showError and onCancelled all switch screens
     * through this reference.
     */
    private val multiView: MultiView = view as MultiView

    /**
     * Each ViewId pairs the root view with a layout id, and its type argument fixes the type of
     * the property delegated to it below.
     */
    private val googlePayLogoId = view.createViewId<ImageView>(R.id.google_pay_logo)
    private val payPalLogoId = view.createViewId<ImageView>(R.id.paypal_logo)
    private val cardInfoDescriptionId = view.createViewId<TextView>(R.id.card_info_description)
    private val orderSubtotalId = view.createViewId<TextView>(R.id.text_order_subtotal)
    private val deliveryFeeLabelId = view.createViewId<TextView>(R.id.label_order_delivery_fee)
    private val deliveryFeeId = view.createViewId<TextView>(R.id.text_order_delivery_fee)
    private val serviceChargeLabelId = view.createViewId<TextView>(R.id.label_order_service_charge)
    private val serviceChargeId = view.createViewId<TextView>(R.id.text_order_service_charge)
    private val firstAdjustmentLabelId = view.createViewId<TextView>(R.id.label_order_first_adjustment_fee)
    private val firstAdjustmentId = view.createViewId<TextView>(R.id.text_order_first_adjustment_fee)
    private val secondAdjustmentLabelId = view.createViewId<TextView>(R.id.label_order_second_adjustment_fee)
    private val secondAdjustmentId = view.createViewId<TextView>(R.id.text_order_second_adjustment_fee)
    private val thirdAdjustmentLabelId = view.createViewId<TextView>(R.id.label_order_third_adjustment_fee)
    private val thirdAdjustmentId = view.createViewId<TextView>(R.id.text_order_third_adjustment_fee)
    private val discountLabelId = view.createViewId<TextView>(R.id.label_order_discount)
    private val discountId = view.createViewId<TextView>(R.id.text_order_discount)
    private val totalId = view.createViewId<TextView>(R.id.text_order_total)
    private val voucherLabelId = view.createViewId<TextView>(R.id.label_order_voucher)
    private val voucherId = view.createViewId<TextView>(R.id.text_order_voucher)
    private val voucherFormContainerId = view.createViewId<View>(R.id.form_container)
    private val voucherContainerId = view.createViewId<View>(R.id.voucher_code_container)
    private val restaurantNameId = view.createViewId<TextView>(R.id.text_restaurant_name)
    private val restaurantAddressId = view.createViewId<TextView>(R.id.text_restaurant_address)
    private val estimatedTimeId = view.createViewId<TextView>(R.id.text_order_estimated_time)
    private val errorImageId = view.createViewId<View>(R.id.icon_text_error_message)
    private val errorLabelId = view.createViewId<TextView>(R.id.label_error_message)
    /**
     * Uses the same layout id as buttonOtherPaymentId, so hidePayByOtherPaymentButton and
     * showPayByOtherPaymentButton act on the widget that onOtherPaymentButtonPressed attaches its
     * listener to.
     */
    private val payByOtherPaymentId = view.createViewId<TextView>(R.id.button_pay_by_other_payment)
    private val receiptExpandableId = view.createViewId<ExpandableView>(R.id.receipt_expandable)
    private val constraintContainerId = view.createViewId<ConstraintLayout>(R.id.constraint_container)
    private val iHaveVoucherCodeId = view.createViewId<ExpandableView>(R.id.button_i_have_voucher_code)
    private val voucherButtonContainerId = view.createViewId<View>(R.id.button_container)
    private val voucherCodeMessageId = view.createViewId<TextView>(R.id.voucher_message)
    private val voucherFormEditTextId = view.createViewId<EditText>(R.id.voucher_code_edit_text)
    /**
     * Shares R.id.button_add_voucher_code with buttonAddVoucherCodeId: the widget that shows and
     * hides around the voucher progress indicator is also the one whose click runs
     * onAddVoucherCodePressed's callback.
     */
    private val voucherFormButtonId = view.createViewId<TextView>(R.id.button_add_voucher_code)
    private val voucherErrorMessageId = view.createViewId<TextView>(R.id.voucher_error_message)
    private val voucherProgressId = view.createViewId<View>(R.id.voucher_progress_bar)
    private val voucherExpandableId = view.createViewId<View>(R.id.voucher_expandable_custom_view_id)
    private val buttonPayPalId = view.createViewId<View>(R.id.button_pay_with_paypal)
    private val buttonPlaceOrderId = view.createViewId<View>(R.id.button_place_order)
    private val buttonChangeCardId = view.createViewId<View>(R.id.button_change_card)
    private val buttonOtherPaymentId = view.createViewId<View>(R.id.button_pay_by_other_payment)
    private val buttonAddVoucherCodeId = view.createViewId<View>(R.id.button_add_voucher_code)
    private val loadingErrorButtonRetryId = view.createViewId<Button>(R.id.error_pane_button_retry)

    /**
     * Set by onLoginSuccess(callback) and onLoginCanceled(callback); calling the no-argument
     * onLoginSuccess or onLoginCanceled first throws UninitializedPropertyAccessException.
     */
    private lateinit var onLoginSuccessCallback: () -> Unit
    private lateinit var onLoginCanceledCallback: () -> Unit

    /**
     * Every widget property is delegated to its ViewId, so each read goes through the ViewId and
     * not through a stored field of this class.
     */
    private val serviceCharge by serviceChargeId
    private val serviceChargeLabel by serviceChargeLabelId
    private val subtotalView by orderSubtotalId
    private val thirdAdjustment by thirdAdjustmentId
    private val thirdAdjustmentLabel by thirdAdjustmentLabelId
    private val totalView by totalId
    private val voucherButtonContainer by voucherButtonContainerId
    private val voucherCodeMessage by voucherCodeMessageId
    private val voucherContainer by voucherContainerId
    private val voucherErrorMessage by voucherErrorMessageId
    private val voucherExpandableView by voucherExpandableId
    private val voucherFormButton by voucherFormButtonId
    private val voucherFormContainer by voucherFormContainerId
    private val voucherFormEditText by voucherFormEditTextId
    private val voucherLabel by voucherLabelId
    private val voucherProgressView by voucherProgressId
    private val voucherView by voucherId
    private val buttonAddVoucherCode by buttonAddVoucherCodeId
    private val buttonChangeCard by buttonChangeCardId
    private val buttonOtherPayment by buttonOtherPaymentId
    private val buttonPayPal by buttonPayPalId
    private val buttonPlaceOrder by buttonPlaceOrderId
    private val cardInfoView by cardInfoDescriptionId
    private val constraintContainer by constraintContainerId
    private val deliveryFeeLabelView by deliveryFeeLabelId
    private val deliveryFeeView by deliveryFeeId
    private val discountLabelView by discountLabelId
    private val discountView by discountId
    private val errorImageView by errorImageId
    private val errorLabelView by errorLabelId
    private val firstAdjustment by firstAdjustmentId
    private val firstAdjustmentLabel by firstAdjustmentLabelId
    private val googlePayImage by googlePayLogoId
    private val iHaveVoucherCodeView by iHaveVoucherCodeId
    private val loadingErrorButtonRetry by loadingErrorButtonRetryId
    private val orderEstimatedTimeView by estimatedTimeId
    private val payByOtherPaymentButton by payByOtherPaymentId
    private val payPalImage by payPalLogoId
    private val receiptExpandableView by receiptExpandableId
    private val restaurantAddressView by restaurantAddressId
    private val restaurantNameView by restaurantNameId
    private val secondAdjustment by secondAdjustmentId
    private val secondAdjustmentLabel by secondAdjustmentLabelId

    init {
        // also animate layout changes that are not caused by adding or removing children
        constraintContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Runs at construction so the voucher header and the required-field rule are in place
        // before the caller can show the form or call isVoucherFormValid.
        setupVoucherExpandable()
        setupVoucherFormValidation()
    }

    /**
     * INVISIBLE rather than GONE keeps the progress view's space, so swapping it with the add
     * button does not shift the layout. showVoucherApplied, showVoucherForm and
     * showVoucherGenericError all end the progress state through this method.
     */
    private fun hideVoucherProgress() {
        voucherFormButton.visibility = View.VISIBLE
        voucherProgressView.visibility = View.INVISIBLE
    }

    /**
     * Sets the icon in the left slot with its intrinsic bounds and clears the other three slots,
     * replacing any delivery icon set earlier; setDeliveryTimeIcon mirrors it with the delivery
     * drawable.
     */
    private fun setCollectionTimeIcon() {
        val collectionTimeDrawable = VectorDrawableCompat.create(
            activity.resources,
            R.drawable.iconography_collection_distance_time,
            activity.theme
        )
        orderEstimatedTimeView.setCompoundDrawablesWithIntrinsicBounds(
            collectionTimeDrawable,
            null,
            null,
            null
        )
    }

    private fun setDeliveryTimeIcon() {
        val deliveryTimeDrawable = VectorDrawableCompat
            .create(
                activity.resources,
                R.drawable.iconography_delivery,
                activity.theme
            )
        orderEstimatedTimeView.setCompoundDrawablesWithIntrinsicBounds(
            deliveryTimeDrawable,
            null,
            null,
            null
        )
    }

    /**
     * Registers the voucher field with formValidator, so isVoucherFormValid fails when the trimmed
     * text is empty. The trim drops every character up to and including a space, so an entry of
     * three spaces fails and onError shows the required message. An entry of " AB12 " passes.
     */
    private fun setupVoucherFormValidation() {
        formValidator
            .addField(voucherFormEditText)
            .addValidationRule(object : FieldValidator.ValidationRule<EditText> {
                override fun isSatisfied(view: EditText): Boolean {
                    return view.text.toString().trim { it <= ' ' }.isNotEmpty()
                }

                override fun onError(view: EditText) {
                    voucherErrorMessage.setText(R.string.native_pay_error_voucher_value_required)
                    voucherErrorMessage.visibility = View.VISIBLE
                }
            })

        voucherFormEditText
            .addTextChangedListener(object : TextWatcherAdapter() {
                // Any edit hides the voucher error, whether it came from validation or from the
                // server, so a stale message never stays next to new input.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    voucherErrorMessage.visibility = View.GONE
                }
            })
    }

    /**
     * Strips the header title's start indent by zeroing both the relative and the absolute left
     * margin, so neither layout direction keeps a margin. Reassigning layoutParams applies the
     * change. It then attaches the voucher form as the content the header expands and collapses,
     * and styles the header as a link.
     */
    private fun setupVoucherExpandable() {
        val headerTitleView: View = iHaveVoucherCodeView.findViewById(R.id.expandable_title)
        val params = headerTitleView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = 0
        params.leftMargin = 0
        headerTitleView.layoutParams = params
        iHaveVoucherCodeView.setChildAsExpandable(voucherExpandableView)
        iHaveVoucherCodeView.titleColor = R.color.text_color_link
        iHaveVoucherCodeView.titleText = activity.getString(R.string.native_pay_label_i_have_voucher_code)
    }
    /**
     * Reverse of hideVoucherProgress: the add button goes INVISIBLE and keeps its space while the
     * progress view takes its place.
     */
    private fun showVoucherProgress() {
        voucherFormButton.visibility = View.INVISIBLE
        voucherProgressView.visibility = View.VISIBLE
    }

    /**
     * Extension on the root view so every field above can build its ViewId from that root and a
     * layout id.
     */
    private fun <T : View> View.createViewId(@IdRes id: Int) = ViewId<T>(this, id)

    /**
     * Each call builds a new ReceiptView from the basket summary and hands it to the receipt
     * expandable as its body.
     */
    override fun addReceiptData(products: BasketSummary) {
        val receiptView = ReceiptView(activity)
        receiptView.bind(products, moneyFormatter)
        receiptExpandableView.setCustomBody(receiptView)
    }

    override fun disablePayPalButton() {
        buttonPayPal.isEnabled = false
    }

    override fun disablePlaceOrderButton() {
        buttonPlaceOrder.isEnabled = false
    }

    override fun disableVoucherForm() {
        voucherFormEditText.isEnabled = false
        voucherFormButton.isEnabled = false
    }

    override fun enablePayPalButton() {
        buttonPayPal.isEnabled = true
    }

    override fun enablePlaceOrderButton() {
        buttonPlaceOrder.isEnabled = true
    }

    override fun finish() {
        activity.finish()
    }

    /**
     * Returns the raw text, not trimmed, even though validation judges the trimmed text; any
     * trimming is left to the caller.
     */
    override fun getVoucherCodeText(): String {
        return voucherFormEditText.text.toString()
    }

    override fun goBack() {
        // Routes through the activity's normal back handling instead of finishing the activity
        // directly.
        activity.onBackPressed()
    }

    /**
     * Starts the orders screen and then finishes this activity, so pressing back from the
     * confirmation does not return to the payment screen.
     */
    override fun goToOrderConfirmation(orderId: String?) {
        val intent = ordersDispatcher.createOrdersIntent(
            activity,
            orderId, null, countryCode, environment, true, false
        )
        activity.startActivity(intent)
        activity.finish()
    }

    override fun goToWebCheckout(orderId: String?) {
        // Finishes after handing off to web checkout, for the same reason as
        // goToOrderConfirmation.
        checkoutDispatcher.goToWebCheckout(activity, orderId)
        activity.finish()
    }

    override fun gotoLogin() {
        // Starts login for a result under REQUEST_CODE_LOGIN. The result comes back through the
        // activity's result handling, which is expected to call onLoginSuccess or onLoginCanceled.
        accountDispatcher.goToLoginScreenForResult(activity, LoginActivityResultDelegate.REQUEST_CODE_LOGIN)
    }

    override fun hideDiscount() {
        // Hides the discount label and value together; showDiscount shows them together again.
        discountLabelView.visibility = View.GONE
        discountView.visibility = View.GONE
    }

    override fun hideErrorMessage() {
        errorImageView.visibility = View.GONE
        errorLabelView.visibility = View.GONE
    }

    override fun hidePayByOtherPaymentButton() {
        payByOtherPaymentButton.visibility = View.GONE
    }

    override fun hidePayPalButton() {
        buttonPayPal.visibility = View.GONE
    }

    override fun hidePlaceOrderButton() {
        buttonPlaceOrder.visibility = View.GONE
    }

    override fun hideServiceCharge() {
        serviceChargeLabel.visibility = View.GONE
        serviceCharge.visibility = View.GONE
    }

    override fun hideVoucherContainer() {
        voucherContainer.visibility = View.GONE
    }

    override fun hideVoucherSummaryLine() {
        voucherLabel.visibility = View.GONE
        voucherView.visibility = View.GONE
    }

    /**
     * Runs every rule registered with formValidator, here the non-empty voucher rule; a failing
     * rule also triggers its onError, which shows the required message.
     */
    override fun isVoucherFormValid(): Boolean {
        return formValidator.validate()
    }

    /**
     * The listener goes on the same widget as voucherFormButton. Calling this again replaces the
     * earlier listener, because a View keeps a single click listener.
     */
    override fun onAddVoucherCodePressed(click: () -> Unit) {
        buttonAddVoucherCode.setOnClickListener {
            click.invoke()
        }
    }

    override fun onButtonChangeCardPressed(click: () -> Unit) {
        buttonChangeCard.setOnClickListener {
            click.invoke()
        }
    }

    /**
     * Both the place-order button and the buttonPayPal button run the same callback, so the caller
     * cannot tell from the click which one was pressed.
     */
    override fun onButtonPlaceOrderPressed(click: () -> Unit) {
        buttonPlaceOrder.setOnClickListener {
            click.invoke()
        }

        buttonPayPal.setOnClickListener {
            click.invoke()
        }
    }

    /**
     * Undoes the pending state: it re-enables both pay buttons and returns to the content
     * container.
     */
    override fun onCancelled() {
        buttonPlaceOrder.isEnabled = true
        buttonPayPal.isEnabled = true
        multiView.setActiveView(R.id.container_content)
    }

    override fun onInvalidOrderId() {
        Toaster.debug(activity, "Error with initial information (missing order id)", 0)
    }

    override fun onInvalidPaymentData() {
        Logger.e("onInvalidPaymentData")
    }

    /**
     * Fires the callback stored by onLoginCanceled(callback); the overload below must have been
     * called first.
     */
    override fun onLoginCanceled() {
        onLoginCanceledCallback()
    }

    override fun onLoginCanceled(onLoginCanceled: () -> Unit) {
        this.onLoginCanceledCallback = onLoginCanceled
    }

    /**
     * Fires the callback stored by onLoginSuccess(callback), with the same registration
     * precondition.
     */
    override fun onLoginSuccess() {
        onLoginSuccessCallback()
    }

    override fun onLoginSuccess(onLoginSuccess: () -> Unit) {
        this.onLoginSuccessCallback = onLoginSuccess
    }

    override fun onOtherPaymentButtonPressed(click: () -> Unit) {
        buttonOtherPayment.setOnClickListener { click() }
    }

    override fun onRetryLoadData(click: () -> Unit) {
        loadingErrorButtonRetry.setOnClickListener { click() }
    }

    /**
     * Maps the voucher header's expand and collapse events onto the two caller callbacks.
     */
    override fun onVoucherViewExpandChanged(onExpanded: () -> Unit, onCollapsed: () -> Unit) {
        iHaveVoucherCodeView.setExpandableListener(object : ExpandableView.OnExpandableListener {
            override fun onCollapse() {
                onCollapsed()
            }

            override fun onExpand() {
                onExpanded()
            }
        })
    }

    override fun requestChangePaymentMethod(paymentRequestTask: Task<PaymentData>) {
        // Opens the Google Pay sheet for the task; AutoResolveHelper delivers the outcome to the
        // activity's onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(paymentRequestTask, activity, GooglePayPaymentsUtil.LOAD_PAYMENT_DATA_REQUEST_CODE)
    }

    /**
     * The first, second and third adjustment setters work the same way: each sets its label and
     * value and makes both visible. Rows that are never set keep their layout visibility.
     */
    override fun setFirstAdjustment(firstAdjustmentValue: String, firstAdjustmentLabelValue: String) {
        firstAdjustmentLabel.text = firstAdjustmentLabelValue
        firstAdjustment.text = firstAdjustmentValue
        firstAdjustment.visibility = View.VISIBLE
        firstAdjustmentLabel.visibility = View.VISIBLE
    }

    override fun setRestaurantInfo(restaurantName: String?, restaurantAddress: String?) {
        restaurantNameView.text = restaurantName
        restaurantAddressView.text = restaurantAddress
    }

    override fun setSecondAdjustment(secondAdjustmentValue: String, secondAdjustmentLabelValue: String) {
        secondAdjustmentLabel.text = secondAdjustmentLabelValue
        secondAdjustment.text = secondAdjustmentValue
        secondAdjustment.visibility = View.VISIBLE
        secondAdjustmentLabel.visibility = View.VISIBLE
    }

    /**
     * Shows only the value; the label is set and shown separately by setServiceChargeLabel, while
     * hideServiceCharge hides both.
     */
    override fun setServiceCharge(fee: String) {
        serviceCharge.visibility = View.VISIBLE
        serviceCharge.text = fee
    }

    override fun setServiceChargeLabel(label: String) {
        serviceChargeLabel.visibility = View.VISIBLE
        serviceChargeLabel.text = label
    }

    override fun setSubTotal(basketSubTotal: String?) {
        // A null subtotal leaves the TextView empty, because TextView treats null text as empty;
        // setTotal behaves the same way.
        subtotalView.text = basketSubTotal
    }

    override fun setThirdAdjustment(thirdAdjustmentValue: String, thirdAdjustmentLabelValue: String) {
        thirdAdjustmentLabel.text = thirdAdjustmentLabelValue
        thirdAdjustment.text = thirdAdjustmentValue
        thirdAdjustment.visibility = View.VISIBLE
        thirdAdjustmentLabel.visibility = View.VISIBLE
    }

    override fun setTotal(basketTotal: String?) {
        totalView.text = basketTotal
    }

    override fun setupAsAsapOrderTimeForCollection() {
        orderEstimatedTimeView.text =
            activity.getString(R.string.native_pay_label_collection_asap)
        setCollectionTimeIcon()
    }

    override fun setupAsAsapOrderTimeForDelivery() {
        orderEstimatedTimeView.text = activity.getString(R.string.native_pay_label_delivery_asap)
        setDeliveryTimeIcon()
    }

    /**
     * Fills the resource's placeholder with selectedTime using String.format's default locale.
     * With a %s placeholder, a null selectedTime appears as the text null. The delivery version
     * below works the same way.
     */
    override fun setupAsOrderTimeForCollection(selectedTime: String?) {
        orderEstimatedTimeView.text =
            String.format(activity.getString(R.string.native_pay_label_collection_later), selectedTime)
        setCollectionTimeIcon()
    }

    override fun setupAsOrderTimeForDelivery(selectedTime: String?) {
        orderEstimatedTimeView.text =
            String.format(activity.getString(R.string.native_pay_label_delivery_later), selectedTime)
        setDeliveryTimeIcon()
    }

    /**
     * Collection orders have no delivery fee, so only the fee label and value are hidden here.
     */
    override fun showCollectionInformation(selectedTime: Long) {
        deliveryFeeLabelView.visibility = View.GONE
        deliveryFeeView.visibility = View.GONE
    }

    override fun showContent() {
        multiView.setActiveView(R.id.container_content)
    }

    /**
     * Shows the delivery fee row; a null charge shows an empty value next to the label.
     */
    override fun showDeliveryInformation(basketDeliveryCharge: String?) {
        deliveryFeeLabelView.visibility = View.VISIBLE
        deliveryFeeView.visibility = View.VISIBLE
        deliveryFeeView.text = basketDeliveryCharge
    }

    override fun showDiscount(basketDiscount: String) {
        discountLabelView.visibility = View.VISIBLE
        discountView.text = basketDiscount
        discountView.visibility = View.VISIBLE
    }

    /**
     * Re-enables both pay buttons so the user can retry, shows the inline error and switches to
     * the content container, so the message is visible even if the progress screen was active.
     */
    override fun showError(errorText: String) {
        buttonPlaceOrder.isEnabled = true
        buttonPayPal.isEnabled = true
        errorImageView.visibility = View.VISIBLE
        errorLabelView.visibility = View.VISIBLE
        errorLabelView.text = errorText
        multiView.setActiveView(R.id.container_content)
    }

    /**
     * Shows the Google Pay logo together with the card description and the change-card button;
     * updateCardDetailsCard fills the description text.
     */
    override fun showGooglePayPaymentMethod() {
        googlePayImage.visibility = View.VISIBLE
        cardInfoView.visibility = View.VISIBLE
        buttonChangeCard.visibility = View.VISIBLE
    }

    override fun showItemCountForBasket(itemCountForActiveBasket: Int) {
        // Passes the item count as the format argument of the header string, so 3 items fill the
        // string's placeholder with 3.
        receiptExpandableView.titleText = activity.getString(
            R.string.native_pay_label_header_order_details, itemCountForActiveBasket
        )
    }

    override fun showLoading() {
        multiView.setActiveView(R.id.container_progress)
    }

    override fun showLoadingError() {
        multiView.setActiveView(R.id.container_error)
    }

    override fun showPayByOtherPaymentButton() {
        payByOtherPaymentButton.visibility = View.VISIBLE
    }

    override fun showPayPalButton() {
        buttonPayPal.visibility = View.VISIBLE
    }

    override fun showPayPalPaymentMethod() {
        payPalImage.visibility = View.VISIBLE
    }

    /**
     * Shows a long toast and then finishes, so the payment screen closes without further user
     * action.
     */
    override fun showPaymentUnavailableMessageAndExit() {
        Toaster.lng(activity, R.string.native_pay_label_payment_unavailable)
        activity.finish()
    }

    override fun showPlaceOrderButton() {
        buttonPlaceOrder.visibility = View.VISIBLE
    }

    /**
     * Switches the voucher area to its applied state: it hides the form, shows the message, clears
     * the progress state and re-enables the buttons that showVoucherLoading disabled. The add
     * button is re-enabled even though its container is hidden, so a later showVoucherForm starts
     * out usable.
     */
    override fun showVoucherApplied(voucherCode: String) {
        voucherCodeMessage.visibility = View.VISIBLE
        voucherFormContainer.visibility = View.GONE
        voucherFormButton.isEnabled = true
        buttonPlaceOrder.isEnabled = true
        buttonPayPal.isEnabled = true
        hideVoucherProgress()

        val tickDrawable = iconographyFormatFactory
            .getFormattedDrawable(
                R.drawable.iconography_tick,
                IconographyFormatFactory.Size.DEFAULT,
                R.color.icon_success_tint, activity
            )

        // Uses the relative start slot, so the tick follows the text direction, unlike the
        // estimated-time icon, which uses the left slot.
        voucherCodeMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(tickDrawable, null, null, null)

        val text = activity.getString(R.string.native_pay_label_voucher_code)
        val codeString = SpannableStringBuilder()
            .append(text)
            .append(" ")
            .append(voucherCode)
            .append(" ")
            .append(activity.getString(R.string.native_pay_label_voucher_code_accepted))

        // Makes only the code bold: the builder holds label, space, code, space, suffix. With a
        // 5-character label and code SAVE10, the span runs from 6 to 12, covering exactly the six
        // code characters. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the bold.
        codeString.setSpan(StyleSpan(Typeface.BOLD), text.length + 1, text.length + voucherCode.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        voucherCodeMessage.text = codeString
    }

    override fun showVoucherContainer() {
        voucherContainer.visibility = View.VISIBLE
    }

    /**
     * Only the first error code is mapped to a message. An empty list changes nothing, so any
     * voucher progress and the disabled pay buttons stay as they were.
     */
    override fun showVoucherError(errorCodes: List<String>) {
        errorCodes.firstOrNull()?.let {
            showVoucherGenericError(activity.getString(getVoucherCodeErrorStringResId(it)))
        }
    }

    /**
     * Resets the voucher area to editable input: it enables and shows the field, the button and
     * their containers, and hides any earlier result or error message.
     */
    override fun showVoucherForm() {
        voucherFormEditText.isEnabled = true
        voucherFormButton.isEnabled = true
        voucherFormEditText.visibility = View.VISIBLE
        voucherFormButton.visibility = View.VISIBLE
        voucherFormContainer.visibility = View.VISIBLE
        voucherButtonContainer.visibility = View.VISIBLE
        hideVoucherProgress()
        voucherCodeMessage.visibility = View.GONE
        voucherErrorMessage.visibility = View.GONE
    }

    /**
     * The argument is shown as-is as the message text. The method also restores everything
     * showVoucherLoading changed: it re-enables the field, the add button and both pay buttons,
     * and clears the progress state.
     */
    override fun showVoucherGenericError(errorCode: String) {
        voucherErrorMessage.visibility = View.VISIBLE
        voucherErrorMessage.text = errorCode
        voucherFormButton.isEnabled = true
        voucherFormEditText.isEnabled = true
        buttonPlaceOrder.isEnabled = true
        buttonPayPal.isEnabled = true
        hideVoucherProgress()
    }

    /**
     * Disables both pay buttons while the voucher request runs. showVoucherApplied,
     * showVoucherGenericError, showError or onCancelled enables them again.
     */
    override fun showVoucherLoading() {
        showVoucherProgress()
        buttonPlaceOrder.isEnabled = false
        buttonPayPal.isEnabled = false
    }

    /**
     * Shows the voucher line's label and discount amount in the totals.
     */
    override fun showVoucherSummaryLine(voucherDiscountAmount: String, balanceOutstanding: String) {
        voucherLabel.visibility = View.VISIBLE
        voucherView.visibility = View.VISIBLE
        voucherView.text = voucherDiscountAmount
    }

    override fun updateCardDetailsCard(cardDescription: String) {
        cardInfoView.text = cardDescription
    }

}
