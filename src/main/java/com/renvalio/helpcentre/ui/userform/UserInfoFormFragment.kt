/*
 * Collects a name, email and message from the user, then either opens a live chat or files a
 * support ticket, depending on the FormType passed in the arguments. Dependencies are injected in
 * onAttach, where a user-aware extension is also registered to call populateForm with the
 * signed-in user or null. Views are bound in onCreateView, and the view model, its LiveData
 * observer and the validation rules are set up in onActivityCreated. A tap on the send button
 * validates the fields, disables the button and hands the input to the view model, and the
 * UserInfoFormView callbacks further down re-enable the button on failure or close the activity
 * once a ticket is sent. Name and email survive recreation only when the configuration reports no
 * account, while the message is always saved.
 */
package com.renvalio.helpcentre.ui.userform

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.ZendeskUserWrapper
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.base.FragmentUserAwareExtension
import com.renvalio.helpcentre.di.HelpCentreComponent
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.UserWrapper
import com.renvalio.helpcentre.ui.userform.view.UserInfoFormView
import com.renvalio.helpcentre.ui.viewmodel.UserInfoViewModelFactory
import com.renvalio.kirk.Kirk
import com.renvalio.utilities.text.TextWatcherAdapter
import com.renvalio.utilities.time.TimeProvider
import com.renvalio.utilities.validation.FieldValidator
import com.renvalio.utilities.validation.FormValidator
import com.zendesk.sdk.feedback.ZendeskFeedbackConnector
import javax.inject.Inject

/**
 * The fragment is its own OnClickListener, so the send button routes into onClick, where an id
 * check keeps any other view from submitting.
 */
class UserInfoFormFragment : Fragment(), UserInfoFormView, OnClickListener {

    /**
     * Disabled while a submission is in flight; showNoConnectionError and onSendingTicketError
     * turn it back on.
     */
    private lateinit var sendInfoButton: Button
    private lateinit var scrollView: ScrollView
    private lateinit var introText: TextView
    private lateinit var nameInputLayout: TextInputLayout
    private lateinit var emailInputLayout: TextInputLayout
    private lateinit var messageInputLayout: TextInputLayout
    private lateinit var nameEditText: EditText
    private lateinit var emailEditText: EditText
    private lateinit var messageEditText: EditText
    /**
     * Assigned in onActivityCreated, so onClick relies on that callback having already run.
     */
    private lateinit var viewModel: UserInfoViewModel

    @Inject
    lateinit var analytics: HelpCentreAnalytics

    @Inject
    lateinit var mEventLogger: EventLogger

    @Inject
    lateinit var mKirk: Kirk

    @Inject
    lateinit var mTimeProvider: TimeProvider

    /**
     * Its hasAccount() decides whether name and email go into saved state; the same object also
     * feeds the user-aware extension and the view model factory.
     */
    @Inject
    lateinit var helpCentreConfiguration: HelpCentreConfiguration
    /**
     * Holds the rules added in setupValidation; its validate() result gates submission in onClick.
     */
    private val formValidator = FormValidator()

    /**
     * Set only when the host context implements UserInfoFormListener; while it is null,
     * goToLiveChat launches the chat activity itself.
     */
    private var listener: UserInfoFormListener? = null
    /**
     * Stays null unless setDiComponent supplied one before attach, in which case
     * injectDependencies uses it instead of the global component.
     */
    private var component: HelpCentreComponent? = null

    /**
     * Reads the destination stored by newInstance; a missing or null entry cannot be cast to the
     * non-null FormType and throws, so callers must always pass one.
     */
    private val formType: FormType
        get() = requireArguments().getSerializable(ARG_DESTINATION) as FormType

    // Falls back to the message passed in the arguments while the field is empty.
    private val messageText: String
        get() {
            // For example, an empty field with an argument message of "Order late" yields "Order
            // late", while a field holding "Hi" yields "Hi" and the argument is ignored.
            return if (messageEditText.text
                            .toString().isEmpty()
            ) requireArguments().getString(ARG_MESSAGE, "")
            else messageEditText.text
                    .toString()
        }

    /**
     * Bundle.getString with a default also returns "" when newInstance stored a null title;
     * onClick passes this value to getFeedbackConfiguration for tickets.
     */
    val title: String
        get() = requireArguments().getString(ARG_TITLE, "")

    /**
     * Called by the user-aware extension registered in onAttach, and it writes to the view fields,
     * so onCreateView must already have run. A null user leaves name and email blank and editable,
     * while a known user fills both fields and locks them.
     */
    private fun populateForm(userWrapper: UserWrapper?) {
        val name: String
        val email: String
        if (userWrapper == null) {
            name = ""
            email = ""
            setUserInfoFormEnabled(true)
        } else {
            name = userWrapper.name
            email = userWrapper.email
            setUserInfoFormEnabled(false)
        }
        // Empty values are skipped, so text already in a field, such as restored input, is not
        // wiped by a blank name or email.
        if (name.isNotEmpty()) nameEditText.setText(name)
        if (email.isNotEmpty()) emailEditText.setText(email)
        // Each hint is passed through the required-field template, wrapping whatever hint the
        // layout currently shows.
        nameInputLayout.hint = getString(R.string.required_field_template, nameInputLayout.hint)
        emailInputLayout.hint = getString(
                R.string.required_field_template,
                emailInputLayout.hint
        )
        // Puts the argument message into the field only when the field is still empty; otherwise
        // it writes the same text back.
        messageEditText.setText(messageText)
        // MAIL gets the email wording for the intro and the button; every other FormType gets the
        // chat wording.
        if (formType == FormType.MAIL) {
            introText.setText(R.string.text_user_info_mail_text)
            sendInfoButton.setText(R.string.button_send_email)
        } else {
            introText.setText(R.string.text_user_info_chat_text)
            sendInfoButton.setText(R.string.button_start_chat)
        }
    }

    /**
     * Registers one rule per field on the shared validator; it needs the EditText fields that
     * onCreateView binds.
     */
    private fun setupValidation() {
        formValidator.addField(nameEditText).addValidationRule(object :
                FieldValidator.ValidationRule<EditText> {
            override fun isSatisfied(view: EditText): Boolean {
                return view.text.toString().isNotEmpty()
            }

            override fun onError(view: EditText) {
                if (view.text.toString().isEmpty()) {
                    nameInputLayout.error = getString(R.string.label_form_error_field_mandatory)
                } else {
                    nameInputLayout.error = getString(R.string.label_form_error_invalid_name)
                }
            }
        })
        formValidator.addField(emailEditText).addValidationRule(object :
                FieldValidator.ValidationRule<EditText> {
            override fun isSatisfied(view: EditText): Boolean {
                return Patterns.EMAIL_ADDRESS.matcher(
                        emailEditText.text.toString()
                ).matches()
            }

            override fun onError(view: EditText) {
                // Error display is switched on before the text is set; the email watcher switches
                // it off again on the next edit.
                emailInputLayout.isErrorEnabled = true
                emailInputLayout.error = getString(R.string.label_form_error_invalid_email)
            }
        })
        formValidator.addField(messageEditText).addValidationRule(object :
                FieldValidator.ValidationRule<EditText> {
            override fun isSatisfied(view: EditText): Boolean {
                // Any character counts, so a single space passes here, just as it does for the
                // name rule.
                return view.text.length > 0
            }

            override fun onError(view: EditText) {
                messageInputLayout.error = getString(R.string.error_form_invalid_message)
            }
        })
    }

    /**
     * Must be called before onAttach, because injectDependencies only falls back to the global
     * component while this field is still null.
     */
    @VisibleForTesting
    fun setDiComponent(component: HelpCentreComponent?) {
        this.component = component
    }

    private fun injectDependencies() {
        if (component == null) {
            component = HelpCentreComponent.component()
        }
        component!!.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Has to run before the extension is built, since the extension takes the injected
        // helpCentreConfiguration.
        injectDependencies()
        val extension = FragmentUserAwareExtension(
                helpCentreConfiguration
        ) { userWrapper: UserWrapper? ->
            populateForm(
                    userWrapper
            )
        }
        // Bound to the fragment lifecycle so the extension can deliver the current user, or null,
        // to populateForm.
        extension.register(lifecycle)
        // Any other host leaves listener null, which selects the self-launching branch of
        // goToLiveChat.
        if (context is UserInfoFormListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = requireActivity().layoutInflater
            .inflate(R.layout.fragment_user_info_form, container, false)
        scrollView = view.findViewById(R.id.sv_user_info_form)
        introText = view.findViewById(R.id.tv_user_info_form_title)
        nameInputLayout = view.findViewById(R.id.til_name)
        nameEditText = view.findViewById(R.id.et_name)
        emailInputLayout = view.findViewById(R.id.til_email)
        emailEditText = view.findViewById(R.id.et_email)
        messageInputLayout = view.findViewById(R.id.til_message)
        messageEditText = view.findViewById(R.id.et_message)
        // Scroll to the bottom once the message field gains focus.
        messageEditText.onFocusChangeListener =
                object : OnFocusChangeListener {
                    override fun onFocusChange(
                        v: View?,
                        hasFocus: Boolean
                    ) {
                        if (hasFocus) {
                            // Posting defers the scroll until the work already queued on the UI
                            // thread for the focus change has run.
                            scrollView.post(object : Runnable {
                                override fun run() {
                                    scrollView.smoothScrollTo(0, scrollView.bottom)
                                }
                            })
                        }
                    }
                }
        sendInfoButton = view.findViewById(R.id.bt_send_info)
        sendInfoButton.setOnClickListener(this)

        // Each field's watcher hides an error shown by validation as soon as the user edits that
        // field, so a stale message does not linger.
        nameEditText.addTextChangedListener(
                object : TextWatcherAdapter() {
                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (nameInputLayout.isErrorEnabled) {
                            nameInputLayout.isErrorEnabled = false
                        }
                    }
                })

        emailEditText.addTextChangedListener(
                object : TextWatcherAdapter() {
                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (emailInputLayout.isErrorEnabled) {
                            emailInputLayout.isErrorEnabled = false
                        }
                    }
                })
        messageEditText.addTextChangedListener(
                object : TextWatcherAdapter() {
                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (messageInputLayout.isErrorEnabled) {
                            messageInputLayout.isErrorEnabled = false
                        }
                    }
                })
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With an account, name and email come from the user through populateForm, so only the values
     * a guest typed are stored; the message is stored in every case.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (!helpCentreConfiguration.hasAccount()) {
            outState.putString(KEY_NAME, nameEditText.text.toString())
            outState.putString(KEY_MAIL, emailEditText.text.toString())
        }
        outState.putString(KEY_MESSAGE, messageEditText.text.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * A null bundle means a fresh start, so the field text is left as it is; otherwise the saved
     * values overwrite the fields under the same account check as the save.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) return
        if (!helpCentreConfiguration.hasAccount()) {
            nameEditText.setText(savedInstanceState.getString(KEY_NAME, ""))
            emailEditText.setText(savedInstanceState.getString(KEY_MAIL, ""))
        }
        messageEditText.setText(savedInstanceState.getString(KEY_MESSAGE, ""))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val userInfoBinder = UserInfoBinder(this)
        // Built straight from the factory with the injected collaborators; each emitted LiveData
        // event is passed to the binder that was given this fragment.
        viewModel = UserInfoViewModelFactory(
                ZendeskUserWrapper,
                helpCentreConfiguration,
                mKirk,
                mTimeProvider
        ).create(UserInfoViewModel::class.java)
        // The LiveData is observed with the fragment view as lifecycle owner.
        viewModel.livedata.observe(viewLifecycleOwner,
                Observer { event ->
                    userInfoBinder.observe(
                            event
                    )
                })
        // Rule setup relies on the EditText fields that onCreateView bound before this callback.
        setupValidation()
    }

    /**
     * With no host listener, the fragment starts the chat activity with the "helpcentre_contact"
     * source and the message, then closes its own activity; otherwise the host handles the chat.
     */
    override fun goToLiveChat(message: String) {
        if (listener == null) {
            requireActivity().startActivity(
                    HelpCentreIntentCreator.newLiveChatIntent(
                            requireActivity(),
                            "helpcentre_contact", null, message
                    )
            )
            requireActivity().finish()
        } else {
            listener!!.onStartLiveChat(message)
        }
    }

    override fun onClick(view: View) {
        // Nothing happens unless every rule passes; the button stays enabled, so the user can fix
        // the fields and tap again.
        if (view.id == R.id.bt_send_info && formValidator.validate()) {
            // Disabling blocks a second tap from sending twice while the request runs.
            sendInfoButton.isEnabled = false
            val name = nameEditText.text.toString()
            val email = emailEditText.text.toString()
            val message = messageEditText.text.toString()
            // CHAT hands the input to the view model's live chat start; every other FormType files
            // a ticket.
            if (formType === FormType.CHAT) viewModel.startLiveChat(
                    name,
                    email,
                    message
            ) else {
                // The connector is built from the current context and a feedback configuration
                // derived from the form title.
                val feedbackConnector = ZendeskFeedbackConnector.defaultConnector(
                        context,
                        viewModel.getFeedbackConfiguration(title), null
                )
                viewModel.sendTicketToZendesk(name, email, message, feedbackConnector)
                // Logged as soon as the ticket is handed off, before any success or error callback
                // arrives.
                mEventLogger.logEvent(
                        TrackingEvent.builder().setType("SimpleV2")
                                .addData("screen", "/help")
                                .addData("eventCategory", "engagement")
                                .addData("eventAction", "form_email_renvalio")
                                .addData("eventLabel", "click_send_email_renvalio").build()
                )
            }
        }
    }

    override fun showNoConnectionError() {
        Snackbar.make(requireView(), R.string.no_connection_error_message, Snackbar.LENGTH_SHORT)
                .show()
        // Re-enabled so the user can retry once the connection is back.
        sendInfoButton.isEnabled = true
    }

    /**
     * Only the name and email layouts are toggled; the message stays editable whether or not a
     * user is known.
     */
    override fun setUserInfoFormEnabled(isEnabled: Boolean) {
        nameInputLayout.isEnabled = isEnabled
        emailInputLayout.isEnabled = isEnabled
    }

    override fun sendingTicket() {
        // The label shows progress while the button stays disabled from onClick.
        sendInfoButton.setText(R.string.button_sending_ticket)
        analytics.onEmailFormSubmitted()
    }

    override fun onSendingTicketError() {
        Snackbar.make(requireView(), R.string.toast_mail_sent_error, Snackbar.LENGTH_SHORT).show()
        // Restores the label that sendingTicket replaced and re-enables the button for another
        // attempt.
        sendInfoButton.setText(R.string.button_send_email)
        sendInfoButton.isEnabled = true
    }

    override fun onSendingTicketSuccess() {
        Toast.makeText(activity, R.string.toast_mail_sent_success, Toast.LENGTH_SHORT).show()
        // A sent ticket ends the whole activity, not just this fragment.
        requireActivity().finish()
    }

    /**
     * ARG_ keys name the fragment arguments written by newInstance; KEY_ keys name the saved-state
     * entries.
     */
    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_DESTINATION = "ARG_DESTINATION"
        private const val KEY_NAME = "KEY_NAME"
        private const val KEY_MAIL = "KEY_MAIL"
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        /**
         * An activity fragment needs to have sent the following args:
         * ARG_TITLE -> (String) Title of the form
         * ARG_DESTINATION -> (FormType) Whether the form sends an email or starts a live chat
         * ARG_MESSAGE -> (String) Message to prefill the form with. If none, simple empty text
         */
        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            destination: FormType?
        ): UserInfoFormFragment {
            // The values go into the arguments Bundle because the framework keeps arguments when
            // it recreates the fragment, and the getters above read them back from there.
            val fragment = UserInfoFormFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            args.putSerializable(ARG_DESTINATION, destination)
            fragment.arguments = args
            return fragment
        }
    }
}
