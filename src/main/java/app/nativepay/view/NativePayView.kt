/*
 * Binds the native checkout screen's widgets to the NativePayContract calls that drive it, turning
 * each call into visibility, text, enabled-state and navigation changes. The root view doubles as
 * a MultiView, which switches between a progress pane, an error pane and the content pane. The
 * voucher form is wired once at construction: a validation rule runs through formValidator, and
 * showVoucherLoading disables the order buttons until showVoucherError or showVoucherApplied
 * enables them again. Login callbacks must be stored through their setters before they are
 * invoked, and the payment and login results come back to the activity under request codes given
 * here.
 */
package app.nativepay.view

import android.animation.LayoutTransition
import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.format.PriceFormatter
import app.resources.ColorIds
import app.resources5.DrawableIds
import auth.LoginParams
import basket.BasketContent
import checkout.R
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.renvalio.checkout.ui.nativepay.view.widgets.ExpandableView
import com.renvalio.widgets.MultiView
import confirmation.OrderConfirmationArgs
import contract.NativePayContract
import contract.NativePayContract.Adjustment
import delegates.ViewIdDelegate
import errors.ErrorMessages
import iconography.IconographyFormatFactory
import login.LoginRoutes
import navigation.Navigator
import receipt.ReceiptBodyView
import textinput.TextWatcherAdapter
import theme.ThemeColors
import toast.Toaster
import validation.FieldValidation
import validation.FormValidator

/**
 * Holds no model state beyond the two login callbacks, and every other member reads or writes
 * widgets found under view.
 */
class NativePayView(
    private val view: View, 
    private val activity: Activity, 
    private val formValidator: FormValidator, 
    private val iconographyFormatFactory: IconographyFormatFactory, 
    private val moneyFormatter: PriceFormatter, 
    private val navigator: Navigator, 
    private val toaster: Toaster) : NativePayContract {

    /**
     * The root must itself be a MultiView, or construction fails with a ClassCastException;
     * setActiveView on it picks which of the progress, error and content containers is shown.
     */
    private val multiView: MultiView = view as MultiView 
    /**
     * lateinit, so invokeLoginSuccess or invokeLoginCanceled before the matching setter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onLoginSuccessCallback: () -> Unit
    private lateinit var onLoginCanceledCallback: () -> Unit

    /**
     * Each widget property is read through a ViewIdDelegate built from the root view and the given
     * id, so every id here must exist under view with the declared type.
     */
    private val loadingTextView by viewId<TextView>(R.id.text_loading_message)
    private val googlePayImage by viewId<ImageView>(R.id.google_pay_logo)
    private val payPalImage by viewId<ImageView>(R.id.paypal_logo)
    private val cardInfoView by viewId<TextView>(R.id.card_info_description)
    private val subtotalLabelView by viewId<TextView>(R.id.label_order_subtotal)
    private val subtotalView by viewId<TextView>(R.id.text_order_subtotal)
    private val deliveryFeeLabelView by viewId<TextView>(R.id.label_order_delivery_fee)
    private val deliveryFeeView by viewId<TextView>(R.id.text_order_delivery_fee)
    private val serviceChargeLabel by viewId<TextView>(R.id.label_order_service_charge)
    private val serviceCharge by viewId<TextView>(R.id.text_order_service_charge)
    private val restaurantDiscountLabelView by viewId<TextView>(R.id.label_restaurant_discount)
    private val restaurantDiscountView by viewId<TextView>(R.id.text_restaurant_discount)
    private val totalView by viewId<TextView>(R.id.text_order_total)

    private val voucherLabel by viewId<TextView>(R.id.label_order_voucher)
    private val voucherView by viewId<TextView>(R.id.text_order_voucher)
    private val voucherFormContainer by viewId<View>(R.id.form_container)
    private val voucherContainer by viewId<View>(R.id.voucher_code_container)

    private val restaurantNameView by viewId<TextView>(R.id.text_restaurant_name)
    private val restaurantAddressView by viewId<TextView>(R.id.text_restaurant_address)
    private val orderEstimatedTimeView by viewId<TextView>(R.id.text_order_estimated_time)
    private val errorImageView by viewId<View>(R.id.icon_text_error_message)
    private val errorLabelView by viewId<TextView>(R.id.label_error_message)
    /**
     * Same id as buttonOtherPayment below, so both properties reach one widget; one sets its
     * visibility and the other its click listener.
     */
    private val payByOtherPaymentButton by viewId<TextView>(R.id.button_pay_by_other_payment)
    private val receiptExpandableView by viewId<ExpandableView>(R.id.receipt_expandable)
    private val constraintContainer by viewId<ConstraintLayout>(R.id.constraint_container)

    private val iHaveVoucherCodeView by viewId<ExpandableView>(R.id.button_i_have_voucher_code)
    private val voucherButtonContainer by viewId<View>(R.id.button_container)
    private val voucherCodeMessage by viewId<TextView>(R.id.voucher_message)
    private val voucherFormEditText by viewId<EditText>(R.id.voucher_code_edit_text)
    private val voucherFormButton by viewId<TextView>(R.id.button_add_voucher_code)
    private val voucherErrorMessage by viewId<TextView>(R.id.voucher_error_message)
    private val voucherProgressView by viewId<View>(R.id.voucher_progress_bar)
    private val voucherExpandableView by viewId<View>(R.id.voucher_expandable_custom_view_id)

    private val buttonPayPal by viewId<View>(R.id.button_pay_with_paypal)
    private val buttonPlaceOrder by viewId<View>(R.id.button_place_order)
    private val buttonChangeCard by viewId<View>(R.id.button_change_card)
    private val buttonOtherPayment by viewId<View>(R.id.button_pay_by_other_payment)
    private val buttonAddVoucherCode by viewId<View>(R.id.button_add_voucher_code)

    private val loadingErrorButtonRetry by viewId<Button>(R.id.error_pane_button_retry)

    private val adjustmentsRecyclerView by viewId<RecyclerView>(R.id.adjustments_recycler_view)

    private val categoryOfferLabelTextView by viewId<TextView>(R.id.label_order_category_offer)
    private val categoryOfferValueTextView by viewId<TextView>(R.id.text_order_category_offer)

    /**
     * The order matters: the expandable header and voucher child are set up before the validation
     * rule is attached to the edit text inside them.
     */
    init {
        // Assumes the layout gives constraintContainer a LayoutTransition; enabling CHANGING also
        // animates bounds changes of children that stay visible, such as rows that shift when
        // voucher or fee lines appear.
        constraintContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        setupExpandableView()
        setupVoucherValidation()
    }

    /**
     * Registers a non-blank rule on the voucher field, which formValidator checks when isFormValid
     * is called, and clears the error as soon as the user edits.
     */
    private fun setupVoucherValidation() {
        formValidator.field(voucherFormEditText)
            .addRule(object : FieldValidation.Rule<EditText> {
                override fun isValid(value: EditText): Boolean {
                    val code = value.text.toString()
                    // trim with it <= ' ' strips spaces and control characters at both ends, so "
                    // " counts as empty and fails, while " AB1 " passes.
                    return code.trim { it <= ' ' }.isNotEmpty()
                }

                // Only shows the message; re-enabling or hiding it is left to the text watcher
                // below and to showPaymentForm.
                override fun onInvalid(value: EditText) {
                    voucherErrorMessage.setText(R.string.native_pay_error_voucher_value_required)
                    voucherErrorMessage.visibility = View.VISIBLE
                }
            })

        // Any keystroke, including deleting text, hides the error, so a stale message never sits
        // beside changed input.
        voucherFormEditText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                voucherErrorMessage.visibility = View.GONE
            }
        })
    }

    override fun setOnLoginSuccessCallback(onLoginSuccess: () -> Unit) {
        onLoginSuccessCallback = onLoginSuccess
    }

    override fun invokeLoginSuccess() {
        onLoginSuccessCallback.invoke()
    }

    override fun setOnLoginCanceledCallback(onLoginCanceled: () -> Unit) {
        onLoginCanceledCallback = onLoginCanceled
    }

    override fun invokeLoginCanceled() {
        onLoginCanceledCallback.invoke()
    }

    /**
     * Runs every rule registered on formValidator, which here includes the voucher non-blank rule,
     * so an empty voucher field makes this false.
     */
    override fun isFormValid(): Boolean {
        return formValidator.isValid()
    }

    /**
     * An empty string keeps whatever message the loading text view last showed instead of blanking
     * it.
     */
    override fun showLoading(loadingText: String) {
        if (loadingText.isNotEmpty()) {
            loadingTextView.text = loadingText
        }
        multiView.setActiveView(R.id.container_progress)
    }

    override fun showErrorView() {
        multiView.setActiveView(R.id.container_error)
    }

    /**
     * Enables both order buttons before showing content, undoing a disable from showVoucherLoading
     * or disablePlaceOrder.
     */
    override fun showContentAndEnableButtons() {
        buttonPlaceOrder.isEnabled = true
        buttonPayPal.isEnabled = true
        multiView.setActiveView(R.id.container_content)
    }

    override fun showContent() {
        multiView.setActiveView(R.id.container_content)
    }

    /**
     * Shows the message inline on the content pane, not the error pane, and enables both order
     * buttons again so the user can retry payment.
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
     * Hides both the icon and the label that showError made visible.
     */
    override fun hideErrorImage() {
        errorImageView.visibility = View.GONE
        errorLabelView.visibility = View.GONE
    }

    override fun finish() {
        activity.finish()
    }

    /**
     * The activity is finished straight after navigating, so Back from the confirmation screen
     * does not return to checkout.
     */
    override fun showOrderConfirmation(orderId: String) {
        navigator.navigate(activity, OrderConfirmationArgs(orderId, true))
        activity.finish()
    }

    /**
     * String.format puts time into the resource's format pattern; a null time is formatted by
     * String.format as the text null.
     */
    override fun showDeliveryLater(time: String?) {
        orderEstimatedTimeView.text =
            activity.getString(R.string.native_pay_label_delivery_later).format(time)
        applyBikeIcon()
    }

    override fun showDeliveryAsap() {
        orderEstimatedTimeView.text = activity.getString(R.string.native_pay_label_delivery_asap)
        applyBikeIcon()
    }

    /**
     * Collection variants differ from delivery only in string resource and in using the walking
     * icon instead of the bike icon.
     */
    override fun showCollectionLater(time: String?) {
        orderEstimatedTimeView.text =
            activity.getString(R.string.native_pay_label_collection_later).format(time)
        applyWalkingIcon()
    }

    override fun showCollectionAsap() {
        orderEstimatedTimeView.text = activity.getString(R.string.native_pay_label_collection_asap)
        applyWalkingIcon()
    }

    override fun setRestaurantInfo(name: String?, address: String?) {
        restaurantNameView.text = name
        restaurantAddressView.text = address
    }

    override fun setChangeCardClickListener(click: () -> Unit) {
        buttonChangeCard.setOnClickListener { click() }
    }

    override fun setAddVoucherClickListener(click: () -> Unit) {
        buttonAddVoucherCode.setOnClickListener { click() }
    }

    override fun setOtherPaymentClickListener(click: () -> Unit) {
        buttonOtherPayment.setOnClickListener { click() }
    }

    /**
     * The same callback serves buttonPlaceOrder and buttonPayPal, so the caller tells the payment
     * route apart by other state, not by which button was pressed.
     */
    override fun setPlaceOrderClickListener(click: () -> Unit) {
        buttonPlaceOrder.setOnClickListener { click() }
        buttonPayPal.setOnClickListener { click() }
    }

    override fun setRetryClickListener(click: () -> Unit) {
        loadingErrorButtonRetry.setOnClickListener { click() }
    }

    /**
     * Shows the wallet logo, card description and change-card button together; nothing here hides
     * them again.
     */
    override fun showCardInfo() {
        googlePayImage.visibility = View.VISIBLE
        cardInfoView.visibility = View.VISIBLE
        buttonChangeCard.visibility = View.VISIBLE
    }

    override fun showPayPalImage() {
        payPalImage.visibility = View.VISIBLE
    }

    override fun showPayPalButton() {
        buttonPayPal.visibility = View.VISIBLE
    }

    override fun hidePayPalButton() {
        buttonPayPal.visibility = View.GONE
    }

    override fun showServiceChargeLabel(label: String) {
        serviceChargeLabel.visibility = View.VISIBLE
        serviceChargeLabel.text = label
    }

    override fun showPayByOtherPayment() {
        payByOtherPaymentButton.visibility = View.VISIBLE
    }

    override fun showPlaceOrderButton() {
        buttonPlaceOrder.visibility = View.VISIBLE
    }

    /**
     * Puts the voucher form back into an editable idle state: inputs enabled and visible, spinner
     * swapped for the button, and both the accepted and error messages hidden.
     */
    override fun showPaymentForm() {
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
     * Despite the name, these two act only on the category offer label and value views, not on
     * totalView.
     */
    override fun hideTotal() {
        categoryOfferLabelTextView.visibility = View.GONE
        categoryOfferValueTextView.visibility = View.GONE
    }

    override fun showTotal(formattedAmount: String) {
        categoryOfferLabelTextView.visibility = View.VISIBLE
        categoryOfferValueTextView.visibility = View.VISIBLE
        categoryOfferValueTextView.text = formattedAmount
    }

    override fun hideVoucherContainer() {
        voucherContainer.visibility = View.GONE
    }

    /**
     * Sets the amount and makes both the service charge label and value visible; the label text
     * itself comes from showServiceChargeLabel.
     */
    override fun showServiceCharge(fee: String) {
        serviceCharge.visibility = View.VISIBLE
        serviceCharge.text = fee

        serviceChargeLabel.visibility = View.VISIBLE
        serviceCharge.visibility = View.VISIBLE
    }

    override fun setCardDescription(cardDescription: String) {
        cardInfoView.text = cardDescription
    }

    override fun showSubtotal(subtotal: String?) {
        subtotalView.text = subtotal
        subtotalLabelView.visibility = View.VISIBLE
        subtotalView.visibility = View.VISIBLE
    }

    /**
     * A null content leaves the current receipt body in place; otherwise a fresh ReceiptBodyView
     * is built on each call and replaces the custom body of the expandable receipt.
     */
    override fun setReceiptBody(content: BasketContent?) {
        content?.also {
            val receiptBody = ReceiptBodyView(activity)
            receiptBody.bind(it, moneyFormatter)
            receiptExpandableView.setCustomBody(receiptBody)
        }
    }

    override fun hideServiceCharge() {
        serviceChargeLabel.visibility = View.GONE
        serviceCharge.visibility = View.GONE
    }

    override fun showRestaurantDiscount(basketDiscount: String) {
        restaurantDiscountLabelView.visibility = View.VISIBLE
        restaurantDiscountView.text = basketDiscount

        restaurantDiscountView.visibility = View.VISIBLE
    }

    override fun hideRestaurantDiscount() {
        restaurantDiscountLabelView.visibility = View.GONE
        restaurantDiscountView.visibility = View.GONE
    }

    override fun showDeliveryFee(deliveryFee: String?) {
        deliveryFeeLabelView.visibility = View.VISIBLE
        deliveryFeeView.visibility = View.VISIBLE
        deliveryFeeView.text = deliveryFee
    }

    override fun hideDeliveryFee(deliveryFee: Long) {
        deliveryFeeLabelView.visibility = View.GONE
        deliveryFeeView.visibility = View.GONE
    }

    /**
     * Swaps the add button for the spinner and disables both order buttons so an order cannot be
     * placed while a voucher result is pending.
     */
    override fun showVoucherLoading() {
        showVoucherProgress()
        buttonPlaceOrder.isEnabled = false
        buttonPayPal.isEnabled = false
    }

    /**
     * Only the first code is shown, mapped to a string resource through ErrorMessages; an empty
     * list leaves the screen unchanged.
     */
    override fun showErrorCodes(errorCodes: List<String>) {
        val errorCode = errorCodes.firstOrNull()
        errorCode?.let {
            val errorMsg = activity.getString(ErrorMessages.messageResId(it))
            showVoucherError(errorMsg)
        }
    }

    /**
     * The parameter is displayed as the message text; this call ends the pending state from
     * showVoucherLoading by re-enabling the form and both order buttons and hiding the spinner.
     */
    override fun showVoucherError(errorCode: String) {
        voucherErrorMessage.visibility = View.VISIBLE
        voucherErrorMessage.text = errorCode
        voucherFormButton.isEnabled = true
        voucherFormEditText.isEnabled = true

        buttonPlaceOrder.isEnabled = true
        buttonPayPal.isEnabled = true

        hideVoucherProgress()
    }

    /**
     * Only the discount amount is displayed; balanceOutstanding is not written to any view here.
     */
    override fun showVoucherDiscount(voucherDiscountAmount: String, balanceOutstanding: String) {
        voucherLabel.visibility = View.VISIBLE
        voucherView.visibility = View.VISIBLE

        voucherView.text = voucherDiscountAmount
    }

    /**
     * The button goes INVISIBLE rather than GONE so it keeps its layout space and the spinner
     * takes its place without the row resizing.
     */
    private fun showVoucherProgress() {
        voucherFormButton.visibility = View.INVISIBLE
        voucherProgressView.visibility = View.VISIBLE
    }

    /**
     * Ends the pending voucher state: hides the form container, re-enables the order buttons, and
     * shows a message with a check icon tinted by the theme's positive color.
     */
    override fun showVoucherApplied(voucherCode: String) {
        voucherCodeMessage.visibility = View.VISIBLE
        voucherFormContainer.visibility = View.GONE
        voucherFormButton.isEnabled = true
        buttonPlaceOrder.isEnabled = true
        buttonPayPal.isEnabled = true

        hideVoucherProgress()

        val drawable = iconographyFormatFactory.create(
                DrawableIds.ic_pie_functionality_check_large,
                IconographyFormatFactory.Style.DEFAULT,
                ThemeColors.resolve(activity, ColorIds.jetColorSupportPositive),
                activity
        )

        voucherCodeMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)


        // The message is label, space, code, space, accepted text; for example a 12-character
        // label plus space gives pre.length 13, and code "AB12" is then bolded over indices 13 to
        // 17.
        val pre = activity.getString(R.string.native_pay_label_voucher_code) + " "
        val voucherCodeText = voucherCode
        val post = " " + activity.getString(R.string.native_pay_label_voucher_code_accepted)

        val finalText = SpannableStringBuilder()
            .append(pre)
            .append(voucherCodeText)
            .append(post)

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the code from taking on the
        // bold style.
        finalText.setSpan(
            StyleSpan(
                Typeface.BOLD),
            pre.length,
            pre.length + voucherCodeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        voucherCodeMessage.text = finalText
    }

    /**
     * Reverses showVoucherProgress; the spinner also uses INVISIBLE so both views keep their
     * space.
     */
    private fun hideVoucherProgress() {
        voucherFormButton.visibility = View.VISIBLE
        voucherProgressView.visibility = View.INVISIBLE
    }

    override fun hidePayByOtherPayment() {
        payByOtherPaymentButton.visibility = View.GONE
    }

    /**
     * The order number fills a format argument in the header string resource.
     */
    override fun setOrderDetailsTitle(orderNumber: Int) {
        receiptExpandableView.setTitleText(activity.getString(R.string.native_pay_label_header_order_details, orderNumber))
    }

    override fun setTotalText(total: String?) {
        totalView.text = total
    }

    /**
     * Returns the raw text with no trimming, so leading or trailing spaces reach the caller.
     */
    override fun getVoucherCode(): String {
        return voucherFormEditText.text.toString()
    }

    override fun showVoucherContainer(){
        voucherContainer.visibility = View.VISIBLE
    }

    override fun disablePlaceOrder() {
        buttonPlaceOrder.isEnabled = false
    }

    override fun enablePlaceOrder() {
        buttonPlaceOrder.isEnabled = true
    }

    override fun disablePayPalButton() {
        buttonPayPal.isEnabled = false
    }

    override fun enablePayPalButton() {
        buttonPayPal.isEnabled = true
    }

    /**
     * Disables editing without hiding the form; showPaymentForm, showVoucherError or
     * showVoucherApplied enable the button again.
     */
    override fun disableVoucherForm() {
        voucherFormEditText.isEnabled = false
        voucherFormButton.isEnabled = false
    }

    /**
     * Each call installs a new vertical LinearLayoutManager and a new adapter over the given list,
     * so the list is replaced wholesale rather than diffed.
     */
    override fun showAdjustments(adjustments: List<Adjustment>) {
        adjustmentsRecyclerView.visibility = View.VISIBLE
        // setHasFixedSize tells RecyclerView that item changes do not resize the list itself,
        // skipping a full relayout of its parent on adapter updates.
        adjustmentsRecyclerView.setHasFixedSize(true)
        adjustmentsRecyclerView.layoutManager = LinearLayoutManager(adjustmentsRecyclerView.context, RecyclerView.VERTICAL, false)
        adjustmentsRecyclerView.adapter = AdjustmentsAdapter(adjustments)
    }

    override fun hideAdjustments() {
        adjustmentsRecyclerView.visibility = View.GONE
    }

    /**
     * AutoResolveHelper shows the wallet sheet when the task needs user input and delivers the
     * outcome to the activity's onActivityResult under request code 2213, which the activity must
     * check for.
     */
    override fun requestPayment(paymentRequestTask: Task<PaymentData>) {
        AutoResolveHelper.resolveTask(paymentRequestTask, activity, 2213)
    }

    override fun hideVoucherDiscount() {
        voucherLabel.visibility = View.GONE
        voucherView.visibility = View.GONE
    }

    /**
     * Wraps the two lambdas in an ExpandableListener so expanding or collapsing the voucher
     * section reaches the caller.
     */
    override fun setExpandableListener(onExpanded: () -> Unit, onCollapsed: () -> Unit) {
        iHaveVoucherCodeView.setExpandableListener(ExpandableListener(onExpanded, onCollapsed))
    }

    /**
     * Login is started with default LoginParams and request code 101; its result returns to the
     * activity, which then calls invokeLoginSuccess or invokeLoginCanceled.
     */
    override fun launchLogin() {
        val params = LoginParams()
        navigator.navigate(activity, LoginRoutes.create(params, 101))
    }

    /**
     * Both icon helpers place the drawable at the left of the estimated time text, sized to its
     * intrinsic bounds, and use the activity theme to resolve it.
     */
    private fun applyWalkingIcon() {
        val iconWalking = VectorDrawableCompat.create(activity.resources, DrawableIds.ic_pie_travel_transport_walking_large, activity.theme)
        orderEstimatedTimeView.setCompoundDrawablesWithIntrinsicBounds(iconWalking, null, null, null)
    }

    private fun applyBikeIcon() {
        val iconBike = VectorDrawableCompat.create(activity.resources, R.drawable.ic_2020_bike, activity.theme)
        orderEstimatedTimeView.setCompoundDrawablesWithIntrinsicBounds(iconBike, null, null, null)
    }

    override fun goBack() {
        activity.onBackPressed()
    }

    /**
     * Strips the header margins, makes the voucher form the collapsible child of the voucher
     * toggle, and styles the title as a link using the theme's link color.
     */
    private fun setupExpandableView() {
        // Remove the start margins coming from the view
        val expandableHeader = iHaveVoucherCodeView.findViewById<View>(R.id.expandable_title)
        // Both marginStart and leftMargin are zeroed because MarginLayoutParams resolves the start
        // margin into left or right by layout direction, and a left margin set directly would
        // otherwise survive; assigning layoutParams back triggers a relayout.
        val layoutParams = expandableHeader.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = 0
        layoutParams.leftMargin = 0
        expandableHeader.layoutParams = layoutParams

        // From here voucherExpandableView is shown and hidden by the toggle, which is what
        // setExpandableListener reports on.
        iHaveVoucherCodeView.setChildAsExpandable(voucherExpandableView)

        iHaveVoucherCodeView.setTitleColor(ThemeColors.resolve(activity, ColorIds.jetColorContentLink))
        iHaveVoucherCodeView.setTitleText(activity.getString(R.string.native_pay_label_i_have_voucher_code))
    }

    // Binds a child of the root view by its id
    private fun <T : View> viewId(viewId: Int): ViewIdDelegate<T> = ViewIdDelegate(view, viewId)

    /**
     * Adapts a pair of lambdas to ExpandableView.Listener, forwarding each event to its lambda
     * with no extra state.
     */
    private class ExpandableListener(private val onExpanded: () -> Unit, private val onCollapsed: () -> Unit) : ExpandableView.Listener {
        override fun onExpand() {
            onExpanded.invoke()
        }

        override fun onCollapse() {
            onCollapsed.invoke()
        }
    }

    /**
     * Displays a fixed list of adjustments, one row per item, with the label and value taken from
     * each Adjustment.
     */
    private class AdjustmentsAdapter(private val data: List<Adjustment>) : RecyclerView.Adapter<AdjustmentsAdapter.AdjustmentRowViewHolder>() {
        override fun onBindViewHolder(holder: AdjustmentRowViewHolder, position: Int) {
            val item = data[position]
            with(holder) {
                adjustmentNameView.text = item.label()
                adjustmentValueView.text = item.value()
            }
        }

        override fun getItemCount(): Int {
            return data.count()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustmentRowViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // lets the row's layout params come from the parent.
            return AdjustmentRowViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_checkout_adjustment_row, parent, false))
        }

        /**
         * Finds the two text views once per inflated row, so binding on scroll only sets text.
         */
        class AdjustmentRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val adjustmentNameView: TextView = view.findViewById(R.id.adjustment_name)
            val adjustmentValueView: TextView = view.findViewById(R.id.adjustment_value)
        }

    }
}
