/*
 * Shows and edits the customer's name, phone, email and delivery address during checkout, serving
 * as the passive view for CustomerDetailsPresenter. The presenter is injected from a component
 * built once from the parent fragment component and a module holding this fragment. It is then
 * registered with the presenter manager under a fixed key and drives the view through the
 * CustomerDetailsView methods: field text, per-field errors, panes and continue-button states.
 * Text edits are exposed as Rx observables and clicks go to the presenter. Address picking uses
 * activities started with request code 987, whose results return in onActivityResult, and the host
 * activity must implement NativeCheckoutView for navigation.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.app.Dialogs;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.feature.checkout.NativeCheckoutView;
import com.renvalio.app.feature.notificationpreferences.util.RetryLastRequestDialogUtil;
import com.renvalio.app.mvp.PresenterFragment;
import com.renvalio.app.util.DispatcherAddressMapper;
import com.renvalio.dispatcher.Dispatcher;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CustomerDetailsFragment extends PresenterFragment implements CustomerDetailsView {

    @Inject CustomerDetailsPresenter presenter;
    @Inject IntentCreator intentCreator;
    @BindView(R.id.customer_details_base) View base;
    @BindView(R.id.customer_details_address_container) View addressContainer;
    @BindView(R.id.customer_details_email_container) View emailContainer;
    @BindView(R.id.customer_details_content) ScrollView contentArea;
    @BindView(R.id.container_error_network) View errorContainer;
    @BindView(R.id.customer_details_input_address) EditText addressInput;
    @BindView(R.id.customer_details_input_email) EditText emailInput;
    @BindView(R.id.customer_details_input_phone) EditText phoneInput;
    @BindView(R.id.customer_details_input_your_name) EditText nameInput;
    @BindView(R.id.customer_details_textinputlayout_address) TextInputLayout addressInputFloatingHintFrame;
    @BindView(R.id.customer_details_textinputlayout_email) TextInputLayout emailInputFloatingHintFrame;
    @BindView(R.id.customer_details_textinputlayout_phone) TextInputLayout phoneInputFloatingHintFrame;
    @BindView(R.id.customer_details_textinputlayout_name) TextInputLayout nameInputFloatingHintFrame;
    @BindView(R.id.customer_details_continue) Button continueButton;
    @BindView(R.id.accept_terms_conditions_label) TextView termsAndConditions;
    @BindView(R.id.button_overlay_text) TextView continueButtonText;
    @BindView(R.id.customer_details_section_progress) View progressBar;
    @BindView(R.id.orderable_check) ViewGroup orderableCheck;
    /**
     * Host activity cast in onCreate; used to move on to the time-entries screen once details are
     * accepted.
     */
    private NativeCheckoutView checkoutView;
    /**
     * May be supplied in advance through setCustomerDetailsFragmentComponent; injectDependencies
     * builds its own only when this is still null.
     */
    private JECustomerDetailsFragmentComponent component;
    /**
     * Mirrors the last value passed to userHaveToAcceptTerms and decides whether a continue click
     * refreshes customer data first.
     */
    private boolean termsAccepted = false;

    /**
     * Appends an asterisk to each of the four hints to mark every field as required, so a hint
     * text X is shown as "X*".
     */
    private void updateHints() {
        nameInputFloatingHintFrame.setHint(String.format("%s*", getString(R.string.customer_details_hint_your_name)));
        phoneInputFloatingHintFrame.setHint(String.format("%s*", getString(R.string.customer_details_hint_telephone)));
        emailInputFloatingHintFrame.setHint(String.format("%s*", getString(R.string.customer_details_hint_email)));
        addressInputFloatingHintFrame.setHint(String.format("%s*", getString(R.string.customer_details_hint_address)));
    }

    public static CustomerDetailsFragment newInstance() {
        return new CustomerDetailsFragment();
    }

    @Override
    protected void bind(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_customer_details;
    }

    @Override
    public void clearAddressError() {
        // Disabling the error, rather than setting null text, also removes the space the layout
        // reserves for an error line.
        addressInputFloatingHintFrame.setErrorEnabled(false);
    }

    @Override
    public void clearEmailError() {
        emailInputFloatingHintFrame.setErrorEnabled(false);
    }

    @Override
    public void clearNameError() {
        nameInputFloatingHintFrame.setErrorEnabled(false);
    }

    @Override
    public void clearPhoneError() {
        phoneInputFloatingHintFrame.setErrorEnabled(false);
    }

    @Override
    public void continueDone() {
        checkoutView.getNavigation().goToTimeEntriesScreen();
    }

    @Override
    public void disablePhoneNumberInput() {
        phoneInput.setEnabled(false);
        phoneInput.setFocusable(false);
    }

    @Override
    public Observable<CharSequence> getAddressTextChange() {
        return RxTextView.textChanges(addressInput);
    }

    @Override
    public UserDetails getEditedUserDetails() {
        return new UserDetails(
                nameInput.getText().toString(),
                emailInput.getText().toString(),
                false,
                phoneInput.getText().toString(),
                false
        );
    }

    @Override
    public Observable<CharSequence> getEmailTextChange() {
        return RxTextView.textChanges(emailInput);
    }

    @Override
    public Observable<CharSequence> getNameTextChange() {
        return RxTextView.textChanges(nameInput);
    }

    @Override
    public Observable<CharSequence> getPhoneTextChange() {
        return RxTextView.textChanges(phoneInput);
    }

    @Override
    public void hideAddressField() {
        addressContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideEmail() {
        emailContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters() {
        presenter.setView(this);
        getPresenterManager().registerPresenter("CustomerDetailsFragment.KeyPresenter", presenter);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        if (component == null) {
            component = DaggerCustomerDetailsFragmentComponent.builder()
                    .jEPresenterFragmentComponent(getPresenterFragmentComponent())
                    .customerDetailsModule(new CustomerDetailsModule(this))
                    .build();
        }
        component.inject(this);
    }

    @Override
    public void notifyUserToChangeName() {
        nameInputFloatingHintFrame.setError(getString(R.string.customer_details_error_name_has_to_be_changed));
        nameInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 987 && resultCode == Activity.RESULT_OK) {
            Dispatcher.AddressBook.Args.AddressAction addressAction = (Dispatcher.AddressBook.Args.AddressAction) data.getSerializableExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS_ACTION");
            if (!Dispatcher.AddressBook.Args.AddressAction.DELETE.equals(addressAction)) {
                Dispatcher.AddressBook.Args.Address address = (Dispatcher.AddressBook.Args.Address) data.getParcelableExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS");
                Address checkoutAddress = new DispatcherAddressMapper().map(address);
                presenter.selectAddress(checkoutAddress);
                setAddress(checkoutAddress.toString());
            }
        }
        presenter.invalidateAddresses();
    }

    @OnClick(R.id.customer_details_address_container)
    public void onClickAddressField() {
        presenter.openAddressSelection();
    }

    @OnClick(R.id.customer_details_continue)
    public void onClickContinue() {
        if (termsAccepted) {
            presenter.refreshCustomerData();
        }
        presenter.submitDetails(
                nameInput.getText().toString(),
                phoneInput.getText().toString(),
                emailInput.getText().toString()
        );
    }

    @OnClick(R.id.error_pane_button_retry)
    public void onClickRetry() {
        presenter.retryLastRequest();
    }

    @OnClick(R.id.accept_terms_conditions_label)
    public void onClickTermsConditionsText() {
        startActivity(intentCreator.newTermsAndConditionsActivityIntent(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws a ClassCastException if the host activity does not implement NativeCheckoutView.
        checkoutView = (NativeCheckoutView) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        updateHints();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        orderableCheck.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateUserDetailsPartialSuccess() {
        Toast.makeText(getActivity(), getString(R.string.account_update_account_partial_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateUserDetailsSuccess() {
        Toast.makeText(getActivity(), getString(R.string.account_update_account_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action bar can be absent, so the title is set only when it exists.
        if (getJEActivity().getSupportActionBar() != null) {
            getJEActivity().getSupportActionBar().setTitle(R.string.customer_details_toolbar_title_customer_details);
        }
    }

    @Override
    public void openAddNewAddressView(Boolean goToTimeEntries) {
        startActivityForResult(intentCreator.newAddressActivityIntent(getContext(), null, goToTimeEntries, Boolean.FALSE), 987);
    }

    @Override
    public void openAddressBook(List<Address> addressList, Boolean goToTimeEntries) {
        startActivityForResult(intentCreator.newAddressBookActivityIntent(getContext(), addressList, goToTimeEntries), 987);
    }

    @Override
    public void openAddressBookEdit(Address addressToEdit, Boolean goToTimeEntries) {
        startActivityForResult(intentCreator.newAddressActivityIntent(getContext(), addressToEdit, goToTimeEntries, Boolean.TRUE), 987);
    }

    @Override
    public void setAddress(String address) {
        addressInput.setText(address);
        if (addressInputFloatingHintFrame.getError() != null) {
            addressInputFloatingHintFrame.setError(null);
        }
    }

    @Override
    public void setAddressError() {
        Dialogs.showZipCodeInvalidDialog(getContext(), getActivity().getSupportFragmentManager());
    }

    @Override
    public void setAddressIsEmptyError() {
        String error = getString(R.string.customer_details_error_provide_address);
        addressInputFloatingHintFrame.setError(error);
    }

    public void setCustomerDetailsFragmentComponent(JECustomerDetailsFragmentComponent component) {
        this.component = component;
    }

    @Override
    public void setEmail(String emailString) {
        emailInput.setText(emailString);
    }

    @Override
    public void setEmailDuplicateError() {
        emailInputFloatingHintFrame.setError(getString(R.string.account_email_already_taken));
        emailInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setEmailIsEmptyError() {
        emailInputFloatingHintFrame.setError(getString(R.string.label_form_error_field_mandatory));
        emailInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setEmailValidationError() {
        emailInputFloatingHintFrame.setError(getString(R.string.account_invalid_email));
        emailInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setName(String name) {
        nameInput.setText(name);
        nameInput.setSelection(name.length());
    }

    @Override
    public void setNameIsEmptyError() {
        nameInputFloatingHintFrame.setError(getString(R.string.label_form_error_field_mandatory));
        nameInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setNameValidationError() {
        nameInputFloatingHintFrame.setError(getString(R.string.account_invalid_name));
        nameInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setPhoneChangeForbiddenError() {
        phoneInputFloatingHintFrame.setError(getString(R.string.account_phone_number_change_not_allowed));
        phoneInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setPhoneDuplicateError() {
        phoneInputFloatingHintFrame.setError(getString(R.string.account_phone_number_already_taken));
        phoneInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        phoneInput.setText(phoneNumber);
    }

    @Override
    public void setPhoneNumberIsEmpty() {
        phoneInputFloatingHintFrame.setError(getString(R.string.label_form_error_field_mandatory));
        phoneInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setPhoneNumberValidationError() {
        phoneInputFloatingHintFrame.setError(getString(R.string.account_invalid_phone_number));
        phoneInputFloatingHintFrame.requestFocus();
    }

    @Override
    public void setupTermsAndConditionsLink(SpannableString termsLinkText) {
        termsAndConditions.setText(termsLinkText);
    }

    @Override
    public void showContent() {
        contentArea.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContinueButton(boolean show) {
        continueButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContinueButtonStateIndeterminate(boolean show) {
        if (show) {
            continueButton.setVisibility(View.GONE);
            orderableCheck.setVisibility(View.VISIBLE);
        } else {
            orderableCheck.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Nothing to do if the spinner is already shown
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        contentArea.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        // Only reveals the error pane and leaves the other views as they are; showContent hides it
        // again.
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnauthorizedError() {
        
    }

    @Override
    public void showUnknownError() {
        // The dialog's retry action re-sends the presenter's last request, and its other action
        // finishes the host activity.
        RetryLastRequestDialogUtil.retryLastRequestErrorDialog(getJEActivity(), presenter::retryLastRequest, getJEActivity()::finish);
    }

    @Override
    public void unableToProceedCheckout() {
        Snackbar.make(base, R.string.unable_to_proceed_to_checkout, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void unsuccessfulRelogin() {
        Snackbar.make(base, R.string.toast_login_failed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void userHaveToAcceptTerms(boolean areTermsAccepted) {
        continueButtonText.setText(getText(areTermsAccepted ?
                R.string.button_accept_and_continue : R.string.button_next));
        continueButton.setText(continueButtonText.getText());
        continueButton.setEnabled(true);
        termsAndConditions.setVisibility(areTermsAccepted ? View.VISIBLE : View.GONE);
        this.termsAccepted = areTermsAccepted;
    }
}
