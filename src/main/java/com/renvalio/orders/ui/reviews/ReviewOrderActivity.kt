/*
 * Collects an order review, made of item-quality and delivery or collection time stars, optional
 * early or late details and a free-text comment, and passes it to ReviewOrderViewModel. onCreate
 * injects dependencies, reads the order identifiers from the intent into the view model, wires the
 * listeners and then observes the submission result. Star changes are written into the view model
 * and read back into the bars in onStart, so the ratings come from view model state rather than
 * from the widgets. A successful result shows ReviewSubmittedDialog, and its DismissListener
 * callback, implemented here, finishes the activity with RESULT_OK.
 */
package com.renvalio.orders.ui.reviews

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import app.order.DataSourceError
import databinding.ReviewOrderActivityBinding
import di.graph
import di.managedComponent
import factory.ReviewOrderViewModelFactory
import orders.di.DaggerOrdersComponent
import orders.di.OrdersComponent
import java.util.Locale
import messages.SnackbarMessage
import orders.R
import app.orders.rating.OrderRating
import results.ResultWrapper
import theming.SnackbarUtils
import theming.ThemeAttributes
import theming.TypefaceStyle
import orders.reviews.ReviewOrderViewModel
import designsystem.R as DesignR

class ReviewOrderActivity : AppCompatActivity(), ReviewSubmittedDialog.DismissListener {

    /**
     * Built by ComponentFactory from this activity and the application graph; used only to inject
     * this activity in onCreate.
     */
    private val component by managedComponent(ComponentFactory)
    /**
     * Filled by component.inject; it must be set before viewModel is first read, because the
     * viewModels factory lambda dereferences it.
     */
    lateinit var viewModelFactory: ReviewOrderViewModelFactory
    private lateinit var binding: ReviewOrderActivityBinding
    /**
     * Created lazily on first access, which happens in loadOrderExtras after injection.
     */
    private val viewModel: ReviewOrderViewModel by viewModels { viewModelFactory }

    /**
     * A stateless object used as the factory function, so it holds no activity reference outside
     * invoke.
     */
    private object ComponentFactory : (ReviewOrderActivity) -> OrdersComponent {
        override fun invoke(activity: ReviewOrderActivity): OrdersComponent {
            return DaggerOrdersComponent.builder()
                    .activity(activity)
                    .appGraph(activity.application.graph())
                    .build()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything touches viewModel, otherwise the delegate reads an
        // uninitialized lateinit and throws UninitializedPropertyAccessException.
        component.inject(this)
        super.onCreate(savedInstanceState)
        binding = ReviewOrderActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadOrderExtras()
        setupToolbar()
        setupViews()
        // Selects the content container before observing, so a delivered result starts from the
        // content view and dispatchResult can switch away and back.
        showContent()
        // Registered last. If the view model still holds a result when the activity is re-created,
        // LiveData delivers it to this new observer and it is dispatched again.
        observeState()
    }

    private fun loadOrderExtras() {
        // orderId and restaurantId are null when their extras are absent; fromNotification depends
        // only on whether the key is present, not on its value.
        viewModel.loadOrder(orderId = intent.getStringExtra("com.renvalio.orders.ui.reviews.extras.ORDER_ID"),
                            restaurantId = intent.getStringExtra("com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_RESTAURANT_ID"),
                            fromNotification = intent.hasExtra("com.renvalio.dispatcher.RateOrderDispatcher.extras.FROM_NOTIFICATION"))
    }

    /**
     * Called by ReviewSubmittedDialog on its button or on cancel; it reports RESULT_OK to the
     * caller and closes the screen.
     */
    override fun dismiss() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Setting the bar ratings can fire ratingBarListener, which ignores fromUser, so
        // descriptors and detail panels are refreshed from the restored values too.
        bindRatings()
        // Recomputed on each start, so the button matches the ratings restored above.
        setSubmitEnabled(viewModel.hasRatings())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The bar id selects which rating to store. With stepSize 1.0 the float is a whole number, so
     * toInt is exact: 3.0f becomes 3.
     */
    private fun onRatingChanged(id: Int, rating: Float) {
        if (id == R.id.review_order_item_quality) {
            val intRating = rating.toInt()
            // Passes the item-quality value positionally, while the delivery branch passes
            // deliveryTimeRating by name.
            viewModel.setRatings(intRating)
            updateItemQualityDescriptor(intRating)
        } else if (id == R.id.review_order_delivery_time) {
            val intRating = rating.toInt()
            viewModel.setRatings(deliveryTimeRating = intRating)
            updateDeliveryTimeDescriptor(intRating)
            // The details panel appears only for delivery orders with at least one star. A
            // collection order rated 4, or a delivery rated 0, hides it.
            if (isDelivery() && rating > 0f) {
                showDeliveryTimeDetails()
            } else {
                hideDeliveryTimeDetails()
            }
        }
        // Re-evaluated after every change, including events from a bar id that neither branch
        // matches.
        setSubmitEnabled(viewModel.hasRatings())
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.u(true)
    }

    private fun onDeliveryOptionChecked(button: CompoundButton, checked: Boolean, id: Int) {
        applyDeliveryTypeface(button, checked)
        // Resets the late-reason spinner to its first entry on every checked change, so a chosen
        // reason does not survive a switch between options.
        binding.content.lateOptionsSpinner.setSelection(0)
        applyDeliveryTimeOption(id, checked)
    }

    private fun onSubmitClicked(v: View) {
        submitReview()
    }

    private fun observeState() {
        // Null results are ignored.
        viewModel.getReviewResultLiveData().observe(this, Observer { result ->
            result?.let { dispatchResult(result) }
        })
    }

    private fun submitReview() {
        val review = binding.content.commentsInput.text.toString()
        val favouriteFoodRadioGroup = binding.content.deliveryTimeRadioGroup
        // Yields the checked child's position in the group, or -1 when nothing is checked. For
        // example, checking the third child gives 2. indexOfChild counts all children, not only
        // radio buttons.
        val favouriteFoodOptionIndex = if (favouriteFoodRadioGroup.checkedRadioButtonId == View.NO_ID) {
            -1
        } else {
            favouriteFoodRadioGroup.indexOfChild(favouriteFoodRadioGroup.findViewById<View>(favouriteFoodRadioGroup.checkedRadioButtonId))
        }
        // This is 0 after any change of delivery option, because of the reset in
        // onDeliveryOptionChecked.
        val lateOptionIndex = binding.content.lateOptionsSpinner.selectedItemPosition
        viewModel.submitReview(review, favouriteFoodOptionIndex, lateOptionIndex)
    }

    private fun dispatchResult(result: ResultWrapper<DataSourceError, Unit>) {
        // Shows progress first; each branch that handles the result then switches back to the
        // content container.
        showProgress()
        when (result) {
            is ResultWrapper.Success -> {
                showSubmittedDialog()
                showContent()
                // Tracked only after a successful submission.
                viewModel.trackRatingSubmitted()
            }
            is ResultWrapper.Failure -> result.error?.let {
                // The error is a SnackbarMessage whose title and description become the snackbar
                // text.
                showMessageSnackbar(it)
                showContent()
            }
        }
    }

    /**
     * Only a button becoming checked has an effect; the unchecked event from the previously
     * selected button is ignored. Early shows the early details and hint and hides the late
     * details. Late shows both panels and the late hint. On time hides only the early details and
     * leaves the late panel as it was.
     */
    private fun applyDeliveryTimeOption(id: Int, checked: Boolean) {
        when (id) {
            R.id.review_order_delivery_time_early -> {
                if (checked) {
                    showEarlyDetails()
                    hideLateDetails()
                    showEarlyHint()
                }
            }
            R.id.review_order_delivery_time_on_time -> {
                if (checked) {
                    hideEarlyDetails()
                }
            }
            R.id.review_order_delivery_time_late -> {
                if (checked) {
                    showEarlyDetails()
                    showLateDetails()
                    showLateHint()
                }
            }
        }
    }

    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding.content.submitButton.isEnabled = isEnabled
    }

    private fun updateItemQualityDescriptor(rating: Int) {
        val descriptor = ratingDescriptorFor(rating)
        applyDescriptor(descriptor, binding.content.tvDescriptorItemQualityReview)
    }

    private fun updateDeliveryTimeDescriptor(rating: Int) {
        val descriptor = ratingDescriptorFor(rating)
        applyDescriptor(descriptor, binding.content.tvDescriptorDeliveryTimeReview)
    }

    private fun ratingDescriptorFor(rating: Int): OrderRating = OrderRating.from(rating)

    private fun applyDescriptor(descriptor: OrderRating, deliveryTimeTextView: TextView) {
        deliveryTimeTextView.text = descriptor.descriptor

        // textColor is a theme attribute resolved to a colour resource id and then to a colour.
        // backgroundColor is resolved straight to a colour and applied as a tint over the rounded
        // drawable.
        val textColor = ThemeAttributes.resolveResourceId(this, descriptor.textColor, TypedValue(), true)
        deliveryTimeTextView.setTextColor(ContextCompat.getColor(this, textColor))

        val backgroundColor = ThemeAttributes.resolveColor(this, descriptor.backgroundColor, TypedValue(), true)
        deliveryTimeTextView.setBackgroundResource(DesignR.drawable.rectangle_jet_rounded_d_for_tinting)
        deliveryTimeTextView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    private fun setupViews() {
        // Builds the late-reason spinner entries from a string array, with separate layouts for
        // the closed view and the drop-down rows.
        val lateOrderOptions = ArrayAdapter.createFromResource(this,
                                                               R.array.orders_late_order_options_array,
                                                               DesignR.layout.jet_default_spinner_view)
        lateOrderOptions.setDropDownViewResource(DesignR.layout.jet_spinner_selection_item)
        binding.content.lateOptionsSpinner.adapter = lateOrderOptions
        // layoutTransition is null when the layout declares none. CHANGING animates the container
        // resizing as the detail panels are shown or hidden.
        binding.content.contentLayout.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        binding.content.submitButton.setOnClickListener { onSubmitClicked(it) }
        // Both bars share one listener; onRatingChanged tells them apart by view id.
        binding.content.reviewOrderItemQuality.onRatingBarChangeListener = ratingBarListener
        binding.content.reviewOrderDeliveryTime.onRatingBarChangeListener = ratingBarListener
        binding.content.commentsInput.addTextChangedListener(scrollOnTextChangeWatcher)
        binding.content.reviewOrderDeliveryTimeEarly.setOnCheckedChangeListener(checkedChangeListener)
        binding.content.reviewOrderDeliveryTimeOnTime.setOnCheckedChangeListener(checkedChangeListener)
        binding.content.reviewOrderDeliveryTimeLate.setOnCheckedChangeListener(checkedChangeListener)
        // Non-delivery orders get the collection-time title instead.
        if (!isDelivery()) {
            binding.content.deliveryTimeTitle.setText(R.string.orders_review_order_collection_time)
        }
        // Falls back to 5 stars when the extra is missing.
        setStars(getNumberOfStars())
        setQualityTexts(getBusinessName())
    }

    /**
     * While the user types near the end of the comment, scrolls the whole screen to the bottom so
     * the growing field stays visible.
     */
    private val scrollOnTextChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (isNearBottom()) {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    /**
     * True when the cursor is within the last four lines of the comments field.
     */
    private fun isNearBottom(): Boolean {
        val textView = binding.content.commentsInput.editText
        val layout = textView.layout
        return if (layout == null || textView.selectionStart < 0) {
            false
        } else {
            val currentLine = layout.getLineForOffset(textView.selectionStart)
            (layout.lineCount - currentLine <= 4)
        }
    }

    private fun setQualityTexts(businessName: String?) {
        binding.content.qualityTitle.setText(R.string.orders_review_order_quality)
        with(binding.content.deliveredTitle) {
            setText(R.string.orders_review_order_your_order_was_delivered)
        }
    }

    private fun setStars(numberOfStars: Int) {
        with(binding.content) {
            reviewOrderItemQuality.setNumStars(numberOfStars)
            reviewOrderDeliveryTime.setNumStars(numberOfStars)
            // A whole-star step keeps every rating integral, so the toInt calls in onRatingChanged
            // lose nothing.
            reviewOrderItemQuality.stepSize = 1.0F
            reviewOrderDeliveryTime.stepSize = 1.0F
        }
    }

    /**
     * fromUser is ignored, so programmatic changes from bindRatings take the same path as touches.
     */
    private val ratingBarListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
        onRatingChanged(ratingBar.id, rating)
    }

    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        onDeliveryOptionChecked(button, isChecked, button.id)
    }

    private fun isDelivery(): Boolean {
        // Defaults to false, so a missing extra is treated as a collection order.
        return intent.getBooleanExtra("com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_IS_DELIVERY", false)
    }

    private fun getBusinessName(): String {
        // A missing extra becomes an empty string.
        return intent.getStringExtra("com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_BUSINESS_NAME").orEmpty()
    }

    private fun getNumberOfStars(): Int {
        return intent.getIntExtra("com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_NUMBER_OF_STARS", 5)
    }

    private fun showEarlyHint() {
        binding.content.deliveryTimeQuestion.setText(R.string.orders_review_order_how_early_was_it)
    }

    private fun showLateHint() {
        binding.content.deliveryTimeQuestion.setText(R.string.orders_review_order_how_late_was_it)
    }

    private fun showDeliveryTimeDetails() {
        binding.content.deliveryTimeDetails.visibility = View.VISIBLE
    }

    private fun showEarlyDetails() {
        binding.content.earlyDetails.visibility = View.VISIBLE
    }

    private fun hideEarlyDetails() {
        binding.content.earlyDetails.visibility = View.GONE
    }

    private fun showLateDetails() {
        binding.content.lateDetails.visibility = View.VISIBLE
    }

    private fun hideLateDetails() {
        binding.content.lateDetails.visibility = View.GONE
    }

    private fun hideDeliveryTimeDetails() {
        binding.content.deliveryTimeDetails.visibility = View.GONE
    }

    private fun showProgress() {
        // contentSwitcher shows one container at a time, either progress or content.
        binding.contentSwitcher.setActiveView(R.id.container_progress)
    }

    private fun showContent() {
        binding.contentSwitcher.setActiveView(R.id.container_content)
    }

    @SuppressLint("ShowToast")
    private fun showMessageSnackbar(message: SnackbarMessage) {
        // title and description are string resource ids, joined with ". " in the default locale.
        val text = String.format(Locale.getDefault(), "%s. %s", getString(message.title), getString(message.description))
        val snackbar = Snackbar.make(binding.contentSwitcher, text, Snackbar.LENGTH_SHORT)
        SnackbarUtils.show(snackbar)
    }

    private fun showSubmittedDialog() {
        val dialog = ReviewSubmittedDialog()
        // TAG is the fragment tag in the support fragment manager.
        dialog.show(supportFragmentManager, ReviewSubmittedDialog.TAG)
    }

    /**
     * Binds the ratings stored in the view model to the rating bars.
     */
    private fun bindRatings() {
        // The pair's first value is item quality and the second is delivery time, matching the
        // order used in onRatingChanged.
        val (first, second) = viewModel.getRatings()
        val foodQualityRating = first.toFloat()
        val deliveryTimeRating = second.toFloat()
        with(binding.content) {
            reviewOrderItemQuality.rating = foodQualityRating
            reviewOrderDeliveryTime.rating = deliveryTimeRating
        }
    }

    private fun applyDeliveryTypeface(button: CompoundButton, checked: Boolean) {
        val style = if (checked) TypefaceStyle.Bold else TypefaceStyle.Regular
        val typeface = ThemeAttributes.getTypeface(this, style)
        button.typeface = typeface
    }
}
