package com.renvalio.app.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.renvalio.app.Dialogs;
import com.renvalio.app.R;
import com.renvalio.app.mvp.PresenterFragment;
import com.renvalio.app.ui.account.di.DaggerAccountInfoFragmentComponent;
import com.renvalio.app.ui.account.di.JEAccountInfoFragmentComponent;
import com.renvalio.app.ui.account.presenters.AccountInfoPresenter;
import com.renvalio.app.ui.account.views.AccountInfoView;
import com.renvalio.configuration.flags.Flag;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.dialogs.JEStyledDialogFragment;
import com.renvalio.utilities.ui.Keyboard;

import javax.inject.Inject;

/**
 * A form where the user can view and update their account details (name, email, phone number and offer
 * subscription) using {@link AccountInfoPresenter}.
 * <p/>
 * The {@link JEAccountInfoFragmentComponent} used for injection can be supplied beforehand with
 * {@link #setAccountInfoFragmentComponent(JEAccountInfoFragmentComponent)}; otherwise one is built on injection.
 */
public class AccountInfoFragment extends PresenterFragment implements AccountInfoView,
        JEStyledDialogFragment.ConfirmDialogListener {

    /**
     * Uses the full class name so it stays distinct from keys that other classes register with the
     * presenter manager.
     */
    private static final String KEY_PRESENTER_ACCOUNT_INFO =
            "com.renvalio.app.ui.account.AccountInfoFragment.KEY_PRESENTER_ACCOUNT_INFO";

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    /**
     * A watcher used when text changes on any of the form fields
     */
    private abstract class TextChangedWatcher implements TextWatcher {

        /**
         * Only afterTextChanged is left abstract. The other two callbacks do nothing, so each
         * field reports only its final text.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * A listener used to notify the activity that a certain event occurred with the account details.
     */
    public interface AccountInfoListener {

        /**
         * This method will be called when there was an error loading an account.
         */
        void onGetAccountError();

        /**
         * This method will be called when the account was updated
         */
        void onUpdateAccountSuccess();
    }

    @BindView(R.id.container_root)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.container_form)
    ViewGroup mContainerForm;

    @BindView(R.id.container_progress_read)
    View mContainerProgressRead;

    @BindView(R.id.container_progress_update)
    ViewGroup mContainerProgressUpdate;

    @BindView(R.id.container_error_network)
    ViewGroup mContainerErrorNetwork;

    @BindView(R.id.edittext_name)
    EditText mEditTextName;

    @BindView(R.id.edittext_email)
    EditText mEditTextEmail;

    @BindView(R.id.edittext_phone)
    EditText mEditTextPhone;

    @BindView(R.id.switch_offers)
    SwitchCompat mSwitchOffers;

    @BindView(R.id.button_save)
    Button mButtonSave;

    @Inject
    AccountInfoPresenter mAccountInfoPresenter;

    @Inject
    Keyboard mKeyboard;

    @Inject
    FeatureFlagManager mFeatureFlagManager;

    private AccountInfoListener listener;

    private JEAccountInfoFragmentComponent component;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_account_info;
    }

    @Override
    protected void bind(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Disable all the form fields
     */
    @Override
    public void disableForm() {
        // Leaves the save button as it is; disableSaveButton and enableSaveButton control it on
        // their own.
        mEditTextName.setEnabled(false);
        mEditTextEmail.setEnabled(false);
        mEditTextPhone.setEnabled(false);
        mSwitchOffers.setEnabled(false);
    }

    /**
     * Disable the save button.
     */
    @Override
    public void disableSaveButton() {
        mButtonSave.setEnabled(false);
    }

    /**
     * Enable all the form fields.
     */
    @Override
    public void enableForm() {
        mEditTextName.setEnabled(true);
        mEditTextEmail.setEnabled(true);
        mEditTextPhone.setEnabled(true);
        mSwitchOffers.setEnabled(true);
    }

    /**
     * Enable the save button
     */
    @Override
    public void enableSaveButton() {
        mButtonSave.setEnabled(true);
    }

    /**
     * Did the customer make changes to the account that were not saved yet?
     *
     * @return true if there are unsaved changes, false otherwise
     */
    public boolean hasUnsavedChanges() {
        return mAccountInfoPresenter.hasUnsavedChanges();
    }

    /**
     * Hide the form
     */
    @Override
    public void hideForm() {
        mContainerForm.setVisibility(View.GONE);
    }

    /**
     * Hide the network error pane
     */
    @Override
    public void hideNetworkError() {
        mContainerErrorNetwork.setVisibility(View.GONE);
    }

    @Override
    public void hidePhoneNumber() {
        // Only hides the field; its text watcher stays attached.
        mEditTextPhone.setVisibility(View.GONE);
    }

    /**
     * Hide the progress pane shown when reading the account details
     */
    @Override
    public void hideProgressRead() {
        mContainerProgressRead.setVisibility(View.GONE);
    }

    /**
     * Hide the progress pane shown when updating the account details
     */
    @Override
    public void hideProgressUpdate() {
        mContainerProgressUpdate.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters() {
        mAccountInfoPresenter.setView(this);
        // The presenter gets its view before it is registered with the presenter manager under
        // KEY_PRESENTER_ACCOUNT_INFO.
        getPresenterManager().registerPresenter(KEY_PRESENTER_ACCOUNT_INFO, mAccountInfoPresenter);

        // Each watcher sends the field's whole current text, not the changed range. setText from
        // setName, setEmail or setPhoneNumber also fires these watchers, so values loaded into the
        // form reach the presenter as edits too.
        mEditTextName.addTextChangedListener(new TextChangedWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                mAccountInfoPresenter.editName(mEditTextName.getText().toString());
            }
        });

        mEditTextEmail.addTextChangedListener(new TextChangedWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                mAccountInfoPresenter.editEmail(mEditTextEmail.getText().toString());
            }
        });

        mEditTextPhone.addTextChangedListener(new TextChangedWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                mAccountInfoPresenter.editPhoneNumber(mEditTextPhone.getText().toString());
            }
        });

        // With NOTIFICATION_PREFERENCES on, the switch is hidden and gets no listener, so neither
        // the user nor setWantsNewsletter can pass a newsletter change to the presenter.
        if(mFeatureFlagManager.isFlagEnabled(Flag.NOTIFICATION_PREFERENCES)){
            mSwitchOffers.setVisibility(View.GONE);
        } else {
            mSwitchOffers.setVisibility(View.VISIBLE);
            // The listener fires only when the checked state actually changes, so
            // setWantsNewsletter with the current value does not call the presenter.
            mSwitchOffers.setOnCheckedChangeListener((buttonView, isChecked) ->
                    mAccountInfoPresenter.editWatsNewsletter(mSwitchOffers.isChecked()));
        }
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // A component given through setAccountInfoFragmentComponent is used as is. It must be set
        // before injection runs, because otherwise one is built here and kept.
        if (component == null) {
            component = DaggerAccountInfoFragmentComponent.builder()
                    .jEPresenterFragmentComponent(getPresenterFragmentComponent())
                    .accountModule(new AccountModule())
                    .build();
        }
        component.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host activity does not implement AccountInfoListener.
        // Until this runs the listener is null, so the dialog and success callbacks depend on it.
        listener = (AccountInfoListener) getActivity();
    }

    @Override
    public void onDetach() {
        // Hides the soft keyboard through the name field before the base class detaches.
        mKeyboard.hideSoftKeyboard(mEditTextName);
        super.onDetach();
    }

    @Override
    public void onDialogPositiveButtonPressed(JEStyledDialogFragment dialog, int which, Bundle data) {
        // Hands a failed account read to the activity once the user confirms the error dialog.
        listener.onGetAccountError();
    }

    @Override
    public void onDialogNegativeButtonPressed(JEStyledDialogFragment dialog, int which, Bundle data) {
        // no op
    }

    @Override
    public void onGetUserDetailsServerError() {
        // This fragment is passed as the dialog listener, so the dialog's positive button ends in
        // onGetAccountError. getActivity() must not be null here.
        Dialogs.showAccountInfoErrorDialog(R.string.account_read_error_message, getActivity(), getActivity().getSupportFragmentManager(), this);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.error_pane_button_retry)
    public void onRetry() {
        mAccountInfoPresenter.retryOperation();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_save)
    public void onSave() {
        updateUserDetails();
    }

    @Override
    public void onUpdateUserDetailsNetworkError() {
        // Network and server failures offer retry; partial success does not.
        showSnackbar(R.string.account_update_account_network_error, true);
    }

    @Override
    public void onUpdateUserDetailsPartialSuccess() {
        showSnackbar(R.string.account_update_account_partial_success, false);
    }

    @Override
    public void onUpdateUserDetailsServerError() {
        showSnackbar(R.string.account_update_account_server_error, true);
    }

    @Override
    public void onUpdateUserDetailsSuccess() {
        Toast.makeText(getActivity(), R.string.account_update_account_success, Toast.LENGTH_LONG).show();
        // The toast is shown before the activity is told, so it uses the activity while the
        // fragment is still attached.
        listener.onUpdateAccountSuccess();
    }

    /**
     * Set the component used to inject this fragment's dependencies. If none is set, one is built on injection.
     *
     * @param component the component to set
     */
    public void setAccountInfoFragmentComponent(JEAccountInfoFragmentComponent component) {
        this.component = component;
    }

    /**
     * Set the customer's email
     *
     * @param email Customer's email
     */
    @Override
    public void setEmail(String email) {
        mEditTextEmail.setText(email);
    }

    /**
     * Display an error if the customer updated their email and the email is already taken
     */
    @Override
    public void setEmailDuplicateError() {
        // Every error setter also moves focus to its field. When several errors are set in a row,
        // the last one called keeps the focus.
        mEditTextEmail.setError(getString(R.string.account_email_already_taken));
        mEditTextEmail.requestFocus();
    }

    /**
     * Display an error if the customer updated their email but the email could not be updated
     */
    @Override
    public void setEmailNotSavedError() {
        mEditTextEmail.setError(getString(R.string.account_email_not_updated));
        mEditTextEmail.requestFocus();
    }

    /**
     * Display an error if the email is not valid
     */
    @Override
    public void setEmailValidationError() {
        mEditTextEmail.setError(getString(R.string.account_invalid_email));
        mEditTextEmail.requestFocus();
    }

    /**
     * Set the customer's name
     *
     * @param name Customer's name
     */
    @Override
    public void setName(String name) {
        mEditTextName.setText(name);
    }

    /**
     * Display an error if the customer updated their name but the name could not be updated
     */
    @Override
    public void setNameNotSavedError() {
        mEditTextName.setError(getString(R.string.account_name_not_updated));
        mEditTextName.requestFocus();
    }

    /**
     * Display an error if the name is not valid
     */
    @Override
    public void setNameValidationError() {
        mEditTextName.setError(getString(R.string.account_invalid_name));
        mEditTextName.requestFocus();
    }

    /**
     * Display an error if the customer updated their newsletter subscription but it
     * could not be updated
     */
    @Override
    public void setNewsletterNotSavedError() {
        mSwitchOffers.setError(getString(R.string.account_newsletter_not_updated));
        mSwitchOffers.requestFocus();
    }

    @Override
    public void setPhoneChangeForbiddenError() {
        mEditTextPhone.setError(getString(R.string.account_phone_number_change_not_allowed));
        mEditTextPhone.requestFocus();
    }

    /**
     * Display an error if the customer updated their phone number but the phone number is
     * already taken
     */
    @Override
    public void setPhoneDuplicateError() {
        mEditTextPhone.setError(getString(R.string.account_phone_number_already_taken));
        mEditTextPhone.requestFocus();
    }

    /**
     * Display an error if the customer updated their phone number but the phone number could
     * not be updated
     */
    @Override
    public void setPhoneNotSavedError() {
        mEditTextPhone.setError(getString(R.string.account_phone_number_not_updated));
        mEditTextPhone.requestFocus();
    }

    /**
     * Set the customer's phone number
     *
     * @param phoneNumber Customer's phone number
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        mEditTextPhone.setText(phoneNumber);
    }

    /**
     * Display an error if the phone number is not valid
     */
    @Override
    public void setPhoneNumberValidationError() {
        mEditTextPhone.setError(getString(R.string.account_invalid_phone_number));
        mEditTextPhone.requestFocus();
    }

    /**
     * Set whether the customer wants to receive the newsletter
     *
     * @param wantsOffers <code>true</code> if the customer wants to receive offers,
     *                    <code>false</code> otherwise
     */
    @Override
    public void setWantsNewsletter(boolean wantsOffers) {
        mSwitchOffers.setChecked(wantsOffers);
    }

    /**
     * Also used for the partial-success message, which is not an error. hasRetry adds a Retry
     * action that calls the same retryOperation as the error pane's retry button.
     */
    private void showSnackbar(int errorStringId, boolean hasRetry) {
        Snackbar snackbar = Snackbar.make(mCoordinatorLayout, errorStringId, Snackbar.LENGTH_LONG);

        if (hasRetry) {
            snackbar.setAction(R.string.retry, v -> mAccountInfoPresenter.retryOperation());
        }

        snackbar.show();
    }

    /**
     * Display the form
     */
    @Override
    public void showForm() {
        mContainerForm.setVisibility(View.VISIBLE);
    }

    /**
     * Display the network error pane
     */
    @Override
    public void showNetworkError() {
        mContainerErrorNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * Display the progress pane shown when reading the account details
     */
    @Override
    public void showProgressRead() {
        mContainerProgressRead.setVisibility(View.VISIBLE);
    }

    /**
     * Display the progress pane shown when updating the account details
     */
    @Override
    public void showProgressUpdate() {
        mContainerProgressUpdate.setVisibility(View.VISIBLE);
    }

    /**
     * Update the user details
     */
    public void updateUserDetails() {
        // The keyboard is hidden before the presenter is asked to save.
        mKeyboard.hideSoftKeyboard(mEditTextName);
        mAccountInfoPresenter.updateUserDetails();
    }
}
