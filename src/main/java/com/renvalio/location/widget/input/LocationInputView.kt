/*
 * A compound ConstraintLayout that inflates a location entry layout, then shows either an editable
 * text field with a header or a read-only search-address label, depending on the feature handler.
 * It forwards taps, IME actions and text changes to an OnLocationInputViewListener. initialize()
 * has to run before the other public methods, because configuration and the feature handler are
 * lateinit, and setLocationValidator() has to run before validate(). Text changes pass through
 * InternalTextWatcher, which is muted around the programmatic setText calls in setLocation() and
 * state restore. Validation errors appear in a PopupMessage that most interactions dismiss, and
 * the text and clear-button flag survive recreation through SavedState.
 */
package com.renvalio.location.widget.input

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout

import com.renvalio.location.R
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler
import com.renvalio.location.validation.IntlLocationValidator
import com.renvalio.location.validation.LocationSearchAddressValidator
import com.renvalio.location.validation.LocationValidator
import com.renvalio.location.validation.RoundedBackgroundSpan
import com.renvalio.location.validation.UkLocationValidator
import com.renvalio.location.validation.ValidationMessageView
import com.renvalio.location.validation.ValidationResult
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration
import com.renvalio.utilities.ui.Dimensions
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.ui.goneIf
import com.renvalio.utilities.ui.goneUnless

/**
 * LocationInputView is a self contained view that is responsible for the display, input
 * and display of validation messages for user Location input.
 *
 * Once configured using initialize(), the view's only functions are:
 *
 * 1) setting the geo-location progress state
 * 2) setting the listener
 * 3) execute the validator on demand
 **/
open class LocationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned by initialize() and setLocationValidator(); reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configuration: LocationInputConfiguration
    private lateinit var locationValidator: LocationValidator
    private lateinit var locationSearchAddressFeatureHandler: LocationSearchAddressFeatureHandler

    /**
     * Child views are looked up lazily on first access, which is safe only after the layout is
     * inflated in init.
     */
    private val locationEditText: EditText by lazy {
        findViewById<EditText>(
            R.id.location_input_edit_text
        )
    }

    private val headerTextView: TextView by lazy {
        findViewById<TextView>(
            R.id.location_header
        )
    }

    private val clearButton: ImageButton by lazy {
        findViewById<ImageButton>(
            R.id.location_clear_button
        )
    }

    private val geoLocateButton: View by lazy {
        findViewById<View>(
            R.id.location_geo_lookup
        )
    }
    private val searchButton: View by lazy {
        findViewById<View>(
            R.id.location_search_button
        )
    }

    private val geoLocationProgress: ProgressBar by lazy {
        findViewById<ProgressBar>(
            R.id.location_progress
        )
    }
    private val geoContainer: FrameLayout by lazy {
        findViewById<FrameLayout>(
            R.id.location_geo_lookup_container
        )
    }

    private val constraintLayout: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(
            R.id.constraint_container
        )
    }

    /**
     * Nullable because the inflated layout may not contain this id; findViewById then returns null
     * and no click listener is attached.
     */
    private val openDrawerButton: ImageButton? by lazy {
        findViewById<ImageButton>(
            R.id.location_input_drawer_button
        )
    }

    private val locationSearchAddressTextView: TextView by lazy {
        findViewById<TextView>(
            R.id.location_search_address_text_view
        )
    }

    /**
     * Text length recorded the last time updateValidatorView() hid the error; it starts at 0.
     */
    private var lastTextLength = 0
    private var hasClearButton: Boolean = false

    /**
     * Defaults to NO_OP, so callbacks fired before a listener is set are simply dropped.
     */
    private var listener: OnLocationInputViewListener = OnLocationInputViewListener.NO_OP

    private val popupMessage: PopupMessage
    /**
     * Built with the listener value current at construction (NO_OP);
     * setOnLocationInputViewListener() replaces the watcher's copy as well.
     */
    private val textWatcher = InternalTextWatcher(this, listener)
    /**
     * Trimmed, so "  AB1  " is reported as "AB1".
     */
    private val location: String
        get() = locationEditText.text.toString().trim()

    private val locationAddressSearch: String
        get() = locationSearchAddressTextView.text.toString().trim()

    /**
     * The layout is attached directly to this view, so every lazy lookup above searches it.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(layoutResource, this, true)
        // Framework saving by view id is off for the field; onSaveInstanceState() stores its state
        // inside SavedState instead.
        locationEditText.isSaveEnabled = false

        // Inflated without attaching (attachToRoot false), because PopupMessage hosts this view
        // anchored to the constraint container.
        val messageView = layoutInflater
            .inflate(
                R.layout.view_error,
                this,
                false
            ) as ValidationMessageView
        popupMessage = PopupMessage(messageView, constraintLayout)
    }

    /**
     * Subclasses may return another layout, but it must contain every id looked up above.
     */
    internal open val layoutResource: Int
        get() = R.layout.layout_location_input_view_slim

    /**
     * Hide the error message.
     */
    protected open fun hideErrorMessage() {
        popupMessage.dismiss()
    }

    /**
     * Initialise the view before use
     */
    fun initialize(
        configuration: LocationInputConfiguration,
        locationSearchAddressFeatureHandler: LocationSearchAddressFeatureHandler
    ) {
        // The clear button starts hidden and stays hidden unless the configuration enables it; the
        // fields must be assigned before applyConfiguration(), which reads both.
        clearButton.visibility = View.GONE
        this.configuration = configuration
        this.locationSearchAddressFeatureHandler = locationSearchAddressFeatureHandler
        this.hasClearButton = configuration.hasClearButton()

        locationSearchAddressFeatureHandler.removeFocusFromInputView(this)
        applyConfiguration()
        setupEditorActionListener()
        resolveInternalListeners()
        resolveClearButtonState()
        // The geo-lookup container is removed entirely when geo-location isn't configured.
        geoContainer.goneUnless(configuration.hasGeoLocation())
    }

    fun isGeoLocationButtonEnabled(): Boolean {
        return configuration.hasGeoLocation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs the header animation each time the view is attached, unless a subclass turns
        // animatedHint off.
        animateHeaderHint()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Keeps the popup as wide as the container after every layout pass.
        popupMessage.width = constraintLayout.width
    }

    /**
     * Throws ClassCastException if the state wasn't produced by this class. The watcher is muted
     * so restored text neither reaches the listener nor hides the error popup.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)

        textWatcher.mute(true)
        locationEditText.onRestoreInstanceState(savedState.locationEditTextState)
        textWatcher.mute(false)
        hasClearButton = savedState.hasClearButtonState
        resolveClearButtonState()
    }

    /**
     * Wraps the superclass state and adds the field's own state plus the clear-button flag.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.locationEditTextState = locationEditText.onSaveInstanceState()
        savedState.hasClearButtonState = hasClearButton
        return savedState
    }

    @VisibleForTesting
    internal fun resolveClearButtonState() {
        // Without a configured clear button it stays GONE as set in initialize(). Otherwise text
        // "AB" shows it and empty text hides it.
        if (!hasClearButton) return
        clearButton.goneIf(locationEditText.text.isEmpty())
    }

    @SuppressLint("ClickableViewAccessibility")
    protected open fun resolveInternalListeners() {
        // Each click handler dismisses any error popup before forwarding the event.
        geoLocateButton.setOnClickListener { view ->
            hideErrorMessage()
            listener.onGeoLocateButtonClick(view)
        }
        locationEditText.setOnClickListener { view ->
            hideErrorMessage()
            listener.onInputViewClick(view)
        }

        searchButton.setOnClickListener { view ->
            hideErrorMessage()
            listener.onSearchButtonClick(view)
        }

        locationEditText.setOnTouchListener { view, event -> handleEditTextTouch(event, view) }
        locationSearchAddressTextView.setOnClickListener { view -> handleInputViewTouch(view) }
        // The listener hears the click first. The unmuted setText("") then also fires
        // onTextChanged("") through the watcher.
        clearButton.setOnClickListener { view ->
            listener.onClearButtonClick(view)
            locationEditText.setText("")
            resolveClearButtonState()
            hideErrorMessage()
        }

        // Tapping the container background opens the soft keyboard.
        constraintLayout.setOnClickListener { Keyboard.showKeyboard(context) }
        openDrawerButton?.setOnClickListener { v -> listener.onOpenDrawerButtonClicked(v) }
        locationEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Hides the error on every touch event, including down and move. On ACTION_UP it returns true
     * when direct input is off, consuming the gesture so the field's own touch handling, including
     * its click listener, doesn't run. In direct-input mode it returns false and the field behaves
     * normally.
     */
    private fun handleEditTextTouch(event: MotionEvent, locationInput: View): Boolean {
        hideErrorMessage()
        if (event.action == MotionEvent.ACTION_UP) {
            listener.onInputViewTouch(locationInput)
            return !configuration.hasDirectInput()
        }
        return false
    }

    private fun handleInputViewTouch(locationInput: View) {
        hideErrorMessage()
        listener.onInputViewTouch(locationInput)
    }

    /**
     * Search, Done, Go, Next or an Enter key event all act like tapping the search button. The
     * event is null for plain IME actions, hence the safe call.
     */
    private fun setupEditorActionListener() {
        locationEditText.setOnEditorActionListener { _, actionId, event ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId ||
                EditorInfo.IME_ACTION_DONE == actionId ||
                EditorInfo.IME_ACTION_GO == actionId ||
                EditorInfo.IME_ACTION_NEXT == actionId ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                listener.onSearchButtonClick(searchButton)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Shrinks the header to 75% from its top-left pivot and moves it to an 8dp/7dp offset, then
     * slides the field up from that offset while fading it in.
     */
    private fun animateHeaderHint() {
        if (!animatedHint) return

        val dimensions = Dimensions()
        val xOffset = dimensions.convertDensityToPixel(8f, resources)
        val yOffset = dimensions.convertDensityToPixel(7f, resources)

        headerTextView.pivotX = 0f
        headerTextView.pivotY = 0f
        headerTextView.animate()
            .setInterpolator(DecelerateInterpolator(1.5f))
            .setDuration(350)
            .scaleX(0.75f)
            .scaleY(0.75f)
            .x(xOffset)
            .y(yOffset)
            .start()

        // ViewPropertyAnimator applies values over later frames, so on a first call scaleX is
        // still 1 and the field entrance runs. Once the header has settled at exactly 0.75, later
        // calls skip the entrance.
        if (headerTextView.scaleX == 0.75f) return

        locationEditText.alpha = 0f
        locationEditText.y = yOffset
        locationEditText.visibility = View.VISIBLE
        locationEditText.animate()
            .setInterpolator(OvershootInterpolator(1.5f))
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Focus is requested only after the entrance finishes.
                        locationEditText.requestFocus()
                    }
                }
            )
            .setDuration(350)
            .setStartDelay(100)
            .y(0f)
            .alpha(1f)
            .start()
    }

    /**
     * Subclasses return false to skip animateHeaderHint() entirely.
     */
    internal open val animatedHint: Boolean
        get() = true

    /**
     * Feature enabled shows only the search-address label; disabled shows the header and field
     * with the configured label and hint.
     */
    protected open fun resolveLabelsAndHints() {
        when (locationSearchAddressFeatureHandler.featureEnabled) {
            true -> showSearchAddressMode()
            false -> showDirectInputMode()
        }
    }

    /**
     * Existing filters are kept and new ones appended. For example, isAllCaps with characterLimit
     * 8 adds AllCaps and then LengthFilter(8), while a limit of 0 or less adds no length cap.
     */
    private fun applyConfiguration() {
        resolveLabelsAndHints()
        geoLocateButton.goneUnless(configuration.hasGeoLocation())

        val filters = ArrayList<InputFilter>()
        filters.addAll(listOf(*locationEditText.filters))

        if (configuration.isAllCaps) {
            filters.add(InputFilter.AllCaps())
        }

        if (configuration.characterLimit > 0) {
            filters.add(InputFilter.LengthFilter(configuration.characterLimit))
        }

        locationEditText.filters = filters.toTypedArray()

        when {
            // Direct input makes the field focusable with a cursor. The digits option uses the
            // number class; otherwise the field combines the no-suggestions, cap-characters and
            // visible-password flags.
            configuration.hasDirectInput() -> {
                locationEditText.requestFocus()
                locationEditText.isFocusable = true
                locationEditText.isFocusableInTouchMode = true
                locationEditText.isCursorVisible = true
                when (configuration.isOnlyDigits) {
                    true -> locationEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    false -> locationEditText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            }
            else -> {
                locationEditText.clearFocus()
                // With no key listener and no focus the keyboard can't edit the field, so only
                // setLocation() and the clear button change its text.
                locationEditText.keyListener = null
                locationEditText.isFocusable = false
                locationEditText.isFocusableInTouchMode = false
                locationEditText.isCursorVisible = false
            }
        }
    }

    private fun showSearchAddressMode() {
        headerTextView.visibility = View.GONE
        locationEditText.visibility = View.GONE
        locationSearchAddressTextView.visibility = View.VISIBLE
    }

    private fun showDirectInputMode() {
        headerTextView.visibility = View.VISIBLE
        locationEditText.visibility = View.VISIBLE
        locationSearchAddressTextView.visibility = View.GONE
        headerTextView.text = configuration.getTextLabel()
        locationEditText.hint = configuration.getTextHint()
    }

    /**
     * Does nothing when geo-location isn't configured; otherwise it swaps the geo button for the
     * progress spinner while in progress.
     */
    fun setGeoLocationProgress(isInProgress: Boolean) {
        if (!configuration.hasGeoLocation()) return
        geoLocateButton.goneIf(isInProgress)
        geoLocationProgress.goneUnless(isInProgress)
    }

    /**
     * Empty input leaves the search-address label unchanged. Text equal to the field's current
     * content returns early, skipping the cursor, clear-button and animation updates.
     */
    fun setLocation(location: String) {
        if (location.isNotEmpty()) locationSearchAddressTextView.text = location
        if (locationEditText.text.toString() == location) return

        // Muted so setting text in code doesn't reach the listener. That is why
        // updateValidatorView() is called by hand afterwards.
        textWatcher.mute(true)
        locationEditText.setText(location)
        textWatcher.mute(false)

        // For example, going from "AB1" to "AB12 3CD" changes the length from 3 to 8, hides any
        // error, puts the cursor at 8, shows the clear button and animates the header. Setting ""
        // clears the field without animating.
        updateValidatorView()
        Selection.setSelection(locationEditText.text, locationEditText.text.length)

        resolveClearButtonState()

        if (location.isNotEmpty()) animateHeaderHint()
    }

    /**
     * Set the validator at runtime.
     */
    fun setLocationValidator(locationValidator: LocationValidator) {
        this.locationValidator = locationValidator
    }

    /**
     * Both references are replaced because the watcher keeps its own copy.
     */
    fun setOnLocationInputViewListener(listener: OnLocationInputViewListener) {
        this.listener = listener
        this.textWatcher.listener = listener
    }

    /**
     * This method is used for displaying the popup window with a given message.
     */
    protected open fun showErrorMessage(errorMessageResourceId: Int) {
        // Passes the search-address feature flag along with the message resource to PopupMessage.
        popupMessage.show(errorMessageResourceId, this.locationSearchAddressFeatureHandler.featureEnabled)
    }

    @VisibleForTesting
    internal fun updateValidatorView() {
        val text = locationEditText.text
        if (lastTextLength != text.length) {
            hideErrorMessage()
            lastTextLength = text.length
        }
    }

    /**
     * The feature handler chooses the validated text from the trimmed label text and the trimmed
     * field text. Only the UK validator also highlights the failing part. Invalid results from any
     * other validator type show no message. A valid result hides the keyboard.
     */
    fun validate(): ValidationResult {
        val result = locationValidator.validate(
            locationSearchAddressFeatureHandler.getInputBoxContent(locationAddressSearch, location)
        )
        when {
            result.isValid.not() && locationValidator is UkLocationValidator -> {
                showErrorMessage(result.validationMessageResource)
                highlightLocation(result.location)
            }
            result.isValid.not() && locationValidator is IntlLocationValidator -> {
                showErrorMessage(result.validationMessageResource)
            }
            result.isValid.not() && locationValidator is LocationSearchAddressValidator -> {
                showErrorMessage(result.validationMessageResource)
            }
        }
        if (result.isValid) Keyboard.hideKeyboard(searchButton)

        return result
    }

    /**
     * A null or blank location removes every RoundedBackgroundSpan. This casts the field's
     * Editable to SpannableStringBuilder.
     */
    private fun highlightLocation(location: String?) {
        if (location.isNullOrBlank()) {
            val text = locationEditText.text as SpannableStringBuilder
            val spans = text.getSpans<RoundedBackgroundSpan>(0, locationEditText.text.length, RoundedBackgroundSpan::class.java)

            for (span in spans) {
                text.removeSpan(span)
            }

        } else {
            // Highlights the first occurrence and moves the cursor to its end. For "AB12 3CD" and
            // "3CD", the start is 5, the end 8, and the cursor lands at 8. A miss gives -1 and
            // adds no span.
            val startIndex = locationEditText.text.toString().indexOf(location)
            val endIndex = startIndex + location.length

            if (startIndex >= 0) {
                locationEditText.text.setSpan(
                    RoundedBackgroundSpan(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                locationEditText.setSelection(endIndex)
            }
        }
    }

    /**
     * Holds the field state and the clear-button flag across recreation.
     */
    class SavedState : BaseSavedState {
        var locationEditTextState: Parcelable? = null
        var hasClearButtonState: Boolean = false

        internal constructor(superState: Parcelable?) : super(superState) {}

        /**
         * Reads values in the same order writeToParcel() writes them: field state first, then the
         * flag as 1 or 0.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            locationEditTextState =
                parcel.readParcelable<Parcelable>(TextView.SavedState::class.java.classLoader)
            hasClearButtonState = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(locationEditTextState, 0)
            out.writeInt((if (hasClearButtonState) 1 else 0))
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> =
                object : Parcelable.Creator<SavedState?> {
                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * afterTextChanged() refreshes the clear button and reports the full text to the listener, and
     * onTextChanged() checks whether the error should hide. Both skip their work while muted.
     */
    @VisibleForTesting
    class InternalTextWatcher(
        private val inputView: LocationInputView,
        var listener: OnLocationInputViewListener
    ) : TextWatcher {
        private var muted = false

        override fun afterTextChanged(s: Editable) {
            if (muted) return

            inputView.resolveClearButtonState()

            listener.onTextChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            /* Unused overridden method */
        }

        /**
         * A plain flag, not a counter, so callers pair mute(true) with mute(false) around each
         * programmatic change.
         */
        fun mute(mute: Boolean) {
            muted = mute
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (muted) return
            inputView.updateValidatorView()
        }
    }
}
