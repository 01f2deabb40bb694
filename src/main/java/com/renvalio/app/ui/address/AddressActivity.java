/*
 * Provides the screen where the user adds, edits or deletes an address, acting as the AddressView
 * driven by an AddressPresenter. onCreate hands the presenter the address and the geocoding flags
 * from the intent extras, and the presenter then calls back into the view methods to show lines,
 * mark required fields and show or hide options. Every edit to a line, city or postcode field,
 * every change of name choice and every resume sends the field text to presenter.validateFields
 * and enables Save only when it passes. Save passes the raw field text and chosen name to the
 * presenter. Success callbacks finish with a result intent carrying the action and mapped address.
 * Failures show a snackbar, and delete goes through a confirmation dialog first.
 */
package com.renvalio.app.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.app.NavUtils;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.app.Dialogs;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.mvp.PresenterActivity;
import com.renvalio.app.ui.address.di.AddressModule;
import com.renvalio.app.ui.address.di.DaggerAddressActivityComponent;
import com.renvalio.app.ui.address.di.JEAddressActivityComponent;
import com.renvalio.app.ui.address.view.AddressView;
import com.renvalio.app.util.DispatcherAddressMapper;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.dialogs.JEStyledDialogFragment;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.utilities.formatting.Strings;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays address fields where the user can add or update an address.
 * The fields for determining if an address is valid can be configured by {@link AddressModule}.
 *
 * If getIntent().getBooleanExtra(EXTRA_GEOCODE_ADDRESS_VALIDATION) is true then the user input will be geocoded for their address. If getIntent().getBooleanExtra(EXTRA_ADDRESS_GEOCODE_ERROR) is true then this means
 * that we attempted to geocode the address and it wasn't successful. {@link #showGeocodingError()} should warn the user of this fact.
 */
public class AddressActivity extends PresenterActivity implements AddressView, JEStyledDialogFragment.ConfirmDialogListener {

    /**
     * The TextInputLayouts carry the hints and error text, while the matching EditTexts hold what
     * the user types.
     */
    @BindView(R.id.address_city) TextInputLayout layoutCity;
    @BindView(R.id.address_postcode) TextInputLayout layoutPostcode;
    @BindView(R.id.address_line_1_edittext) EditText editTextAddressLine1;
    @BindView(R.id.address_line_2_edittext) EditText editTextAddressLine2;
    @BindView(R.id.address_line_3_edittext) EditText editTextAddressLine3;
    @BindView(R.id.address_line_4_edittext) EditText editTextAddressLine4;
    @BindView(R.id.address_name_custom) EditText editTextAddressName;
    @BindView(R.id.address_city_edittext) EditText editTextCity;
    @BindView(R.id.address_postcode_edittext) EditText editTextPostcode;
    @BindView(R.id.address_name_chooser_custom) AppCompatRadioButton radioButtonAddressNameCustom;
    @BindView(R.id.address_name_chooser_home) AppCompatRadioButton radioButtonAddressNameHome;
    @BindView(R.id.address_name_chooser_work) AppCompatRadioButton radioButtonAddressNameWork;
    @BindView(R.id.address_name_selection_group) RadioGroup radioGroupAddressName;
    @BindView(R.id.button_delete_address) Button buttonDeleteAddress;
    @BindView(R.id.button_save_address) Button buttonSaveAddress;
    @BindView(R.id.address_book_geocoding_error) TextView geocodingError;
    /**
     * Index-aligned with editTextsAddressLines: entry i in both lists is the same line.
     * showAddress, indicateAddressAsRequired and onValidationErrorAddressLine all rely on this
     * order.
     */
    @BindViews({R.id.address_line_1, R.id.address_line_2, R.id.address_line_3, R.id.address_line_4})
    List<TextInputLayout> layoutsAddressLines;
    @BindViews({R.id.address_line_1_edittext, R.id.address_line_2_edittext, R.id.address_line_3_edittext, R.id.address_line_4_edittext})
    List<EditText> editTextsAddressLines;
    /**
     * Home, work, then custom; onCheckedChanged walks all three to keep only one checked.
     */
    @BindViews({R.id.address_name_chooser_home, R.id.address_name_chooser_work, R.id.address_name_chooser_custom})
    List<AppCompatRadioButton> radioButtonsAddressNames;
    @BindView(R.id.scrollview_content) ScrollView scrollView;
    @BindView(android.R.id.content) View viewParentForSnackbar;
    @BindView(R.id.address_book_postcode_help) TextView postcodeHelp;

    /**
     * Built once and reused, so repeated injectDependencies calls only re-inject.
     */
    private JEAddressActivityComponent component;
    /**
     * Stays null until setHintFormatForRequiredFields runs, and formatRequiredHint needs it set
     * first.
     */
    private String hintFormat;


    @Inject AddressPresenter presenter;
    @Inject IntentCreator intentCreator;
    @Inject FeatureFlagManager featureFlagManager;

    /**
     * setResult comes before finish so the caller receives RESULT_OK with both extras. The domain
     * Address is mapped to the Dispatcher parcelable form to fit in the intent.
     */
    private void finishWithResult(final Dispatcher.AddressBook.Args.AddressAction resultCode, final Address address) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS_ACTION", resultCode);
        resultIntent.putExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS", new DispatcherAddressMapper().map(address));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * @return String representing the Address Name selected by the user
     */
    private String selectedAddressName() {
        // Home wins over work, and work over custom text. If neither is checked, non-blank custom
        // text is used even when the custom radio is unchecked. Whitespace-only text such as "   "
        // yields null.
        return radioButtonAddressNameHome.isChecked() ? radioButtonAddressNameHome.getText().toString()
                : radioButtonAddressNameWork.isChecked() ? radioButtonAddressNameWork.getText().toString()
                : !Strings.isNullOrEmptyTrimmed(editTextAddressName.getText().toString()) ? editTextAddressName.getText().toString()
                : null;
    }

    /**
     * Applies the required-field format to the specified hint.
     *
     * @param hint original hint
     * @return hint marked as required
     */
    private String formatRequiredHint(final String hint) {
        // With a format of "%s *", the hint "City" becomes "City *".
        return String.format(hintFormat, hint);
    }

    /**
     * Collects all four lines, hidden ones included, so the presenter sees four entries plus city
     * and postcode.
     */
    private boolean isAddressValid(){
        final List<String> fields = new ArrayList<>();
        for (EditText addressLine : editTextsAddressLines) {
            fields.add(addressLine.getText().toString());
        }
        return presenter.validateFields(fields, editTextCity.getText().toString(), editTextPostcode.getText().toString());
    }

    @Override
    public void disableSaveOption() {
        buttonSaveAddress.setEnabled(false);
    }

    @Override
    public void enableSaveOption() {
        buttonSaveAddress.setEnabled(true);
    }

    @Override
    public void goUp() {
        final Intent upIntent = NavUtils.getParentActivityIntent(this);
        // CLEAR_TOP lets navigateUpTo return to an existing parent instance and drop the
        // activities above it.
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NavUtils.navigateUpTo(this, upIntent);
    }

    @Override
    public void hideDeleteOption() {
        buttonDeleteAddress.setVisibility(View.GONE);
    }

    @Override
    public void indicateAddressAsRequired(final int requiredLinesCount) {
        // requiredLinesCount must not exceed the four layouts, or get throws
        // IndexOutOfBoundsException. Each marked hint is rebuilt from the layout's current hint.
        for (int i = 0; i < requiredLinesCount; i++) {
            TextInputLayout addressLine = layoutsAddressLines.get(i);
            addressLine.setHint(formatRequiredHint(addressLine.getHint().toString()));
        }
    }

    @Override
    public void indicateCityAsRequired() {
        layoutCity.setHint(formatRequiredHint(layoutCity.getHint().toString()));
    }

    @Override
    public void indicatePostcodeAsRequired() {
        layoutPostcode.setHint(formatRequiredHint(layoutPostcode.getHint().toString()));
    }

    @Override
    protected void initPresenters() {
        presenter.setView(this);
        getPresenterManager().registerPresenter("AddressFragment.KeyPresenter", presenter);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        if (component == null) {
            // The address module gets application resources and validation expressions for country
            // code "IE".
            component = DaggerAddressActivityComponent.builder()
                    .jEPresenterActivityComponent(getPresenterActivityComponent())
                    .addressModule(new AddressModule(getApplicationContext().getResources(), new ValidationExpressionProvider(CountryCode.valueOfIgnoreCase("IE"))))
                    .build();
        }
        component.inject(this);
    }

    /**
     * Fires after every edit to any of the six fields, so the Save button tracks validity as the
     * user types.
     */
    @OnTextChanged(value = {R.id.address_line_1_edittext, R.id.address_line_2_edittext, R.id.address_line_3_edittext, R.id.address_line_4_edittext, R.id.address_city_edittext, R.id.address_postcode_edittext}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void lineTextChanged() {
        buttonSaveAddress.setEnabled(isAddressValid());
    }

    @Override
    public void onAddAddressError() {
        Snackbar.make(viewParentForSnackbar, R.string.dialog_message_service_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onAddAddressSuccess(Address address) {
        // The ADD action tells the caller which operation produced the returned address; delete
        // and update use DELETE and UPDATE.
        finishWithResult(Dispatcher.AddressBook.Args.AddressAction.ADD, address);
        Toast.makeText(this, R.string.address_book_toast_address_updated_success, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.button_delete_address)
    void onButtonPressedDeleteAddress() {
        // This activity is both the host and the listener, so a positive press reaches
        // onDialogPositiveButtonPressed, which asks the presenter to delete.
        Dialogs.showDeleteAddressConfirmationDialog(this, getSupportFragmentManager(), this);
    }

    @OnCheckedChanged({R.id.address_name_chooser_home, R.id.address_name_chooser_work, R.id.address_name_chooser_custom})
    void onCheckedChanged(final CompoundButton b, final boolean isChecked) {
        // Clears the group and unchecks the other buttons by hand. The triggering button is then
        // set back to isChecked, since clearCheck may have unchecked it too.
        radioGroupAddressName.clearCheck();
        for (RadioButton buttonToUncheck : radioButtonsAddressNames) {
            if (buttonToUncheck != b) {
                buttonToUncheck.setChecked(false);
            }
        }
        b.setChecked(isChecked);
        // Choosing custom moves focus to the name field for typing, while home or work hides the
        // keyboard from that field.
        if (b == radioButtonAddressNameCustom) {
            editTextAddressName.requestFocus();
        } else {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editTextAddressName.getWindowToken(), 0);
        }
        // The name choice does not feed validateFields, but Save is re-evaluated here as well.
        buttonSaveAddress.setEnabled(isAddressValid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        // The mapped address goes to the presenter before the geocoding flags are set. Both flags
        // default to false when the extra is absent.
        Dispatcher.AddressBook.Args.Address parcelableAddress = getIntent().getParcelableExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS");
        Address address = new DispatcherAddressMapper().map(parcelableAddress);
        presenter.setupForAddress(address);
        presenter.setRequireGeocodableAddress(getIntent().getBooleanExtra("com.renvalio.app.IntentCreator.EXTRA_GEOCODE_ADDRESS_VALIDATION", false));
        presenter.setGeocodingErrorState(getIntent().getBooleanExtra("com.renvalio.app.IntentCreator.EXTRA_ADDRESS_GEOCODE_ERROR", false));
    }

    @Override
    public void onDeleteAddressError() {
        Snackbar.make(viewParentForSnackbar, R.string.dialog_message_service_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onDeleteAddressSuccess(Address address) {
        finishWithResult(Dispatcher.AddressBook.Args.AddressAction.DELETE, address);
        Toast.makeText(this, R.string.address_book_toast_address_updated_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDialogNegativeButtonPressed(JEStyledDialogFragment dialog, int requestCode, Bundle args) {
        // these functions are abstract so we must implement; however, nothing needs to happen because the user isn't deleting the address
    }

    @Override
    public void onDialogPositiveButtonPressed(JEStyledDialogFragment dialog, int requestCode, Bundle args) {
        presenter.deleteAddress();
    }

    @OnTouch(R.id.address_name_custom)
    boolean onEditTextAddressNameCustomTouched() {
        radioButtonAddressNameCustom.setChecked(true);
        // Returning false leaves the touch unconsumed, so the EditText still gets focus and the
        // cursor.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on resume so Save matches text that was prefilled or restored while the
        // activity was not in front.
        buttonSaveAddress.setEnabled(isAddressValid());
    }

    @OnClick(R.id.button_save_address)
    void onSaveAddress() {
        // Text is read untrimmed and includes lines that may be hidden.
        String line1 = editTextAddressLine1.getText().toString();
        String line2 = editTextAddressLine2.getText().toString();
        String line3 = editTextAddressLine3.getText().toString();
        String line4 = editTextAddressLine4.getText().toString();
        String addressName = selectedAddressName();
        String city = editTextCity.getText().toString();
        String postcode = editTextPostcode.getText().toString();
        // Argument order matches the states' saveAddress, with the address name last.
        presenter.geocodeAndSave(line1, line2, line3, line4, city, postcode, addressName);
    }

    @Override
    public void onUpdateAddressError() {
        Snackbar.make(viewParentForSnackbar, R.string.dialog_message_service_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onUpdateAddressSuccess(Address address) {
        finishWithResult(Dispatcher.AddressBook.Args.AddressAction.UPDATE, address);
        Toast.makeText(this, R.string.address_book_toast_address_updated_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValidationErrorAddressLine(int i, int resourceId) {
        EditText view = editTextsAddressLines.get(i);
        // A line error is shown only on a visible line that has focus, so errors appear only on
        // the line being edited.
        if (view.getVisibility() == View.VISIBLE && view.hasFocus()) {
            TextInputLayout inputLayout = layoutsAddressLines.get(i);
            // NO_ERROR switches the error off and blanks its text; any other value is a string
            // resource shown as the error.
            inputLayout.setErrorEnabled(resourceId != AddressPresenter.NO_ERROR);
            inputLayout.setError(resourceId != AddressPresenter.NO_ERROR ? getString(resourceId) : "");
        }
    }

    @Override
    public void onValidationErrorCity(int resourceId) {
        // Unlike address lines, city and postcode errors are applied whatever their visibility or
        // focus.
        layoutCity.setErrorEnabled(resourceId != AddressPresenter.NO_ERROR);
        layoutCity.setError(resourceId != AddressPresenter.NO_ERROR ? getString(resourceId) : "");
    }

    @Override
    public void onValidationErrorPostcode(int resourceId) {
        layoutPostcode.setErrorEnabled(resourceId != AddressPresenter.NO_ERROR);
        layoutPostcode.setError(resourceId != AddressPresenter.NO_ERROR ? getString(resourceId) : "");
    }

    @Override
    public void setHintFormatForRequiredFields(final String format) {
        this.hintFormat = format;
    }

    @Override
    public void setUpActionBar(int title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active);
        }
    }

    @Override
    public void setupPostcodeHelp(final boolean postcodeHelpVisible) {
        if (postcodeHelpVisible) {
            postcodeHelp.setVisibility(View.VISIBLE);
            // linkifyHtml makes the HTML links in the help text clickable. Returning false from
            // the listener leaves the link's default handling in place after the click is logged.
            final BetterLinkMovementMethod linkMovementMethod = BetterLinkMovementMethod.linkifyHtml(postcodeHelp);
            linkMovementMethod.setOnLinkClickListener((textView, url) -> {
                presenter.logPostcodeHelpClick();
                return false;
            });
            postcodeHelp.setMovementMethod(linkMovementMethod);
        } else {
            postcodeHelp.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddress(final int addressLinesCount, final Address address) {
        // show or hide lines as appropriate
        for (int i = 0; i < layoutsAddressLines.size(); i++) {
            // With addressLinesCount 2, indices 0 and 1 are shown and 2 and 3 are hidden; a count
            // of 0 hides all four.
            final int addressLineVisibility = addressLinesCount - 1 >= i ? View.VISIBLE : View.GONE;
            layoutsAddressLines.get(i).setVisibility(addressLineVisibility);
            editTextsAddressLines.get(i).setVisibility(addressLineVisibility);
        }

        // A null address changes visibility only and leaves any existing text in place.
        if (address == null) {
            return;
        }

        editTextAddressLine1.setText(address.getLine1());
        editTextAddressLine2.setText(address.getLine2());
        editTextAddressLine3.setText(address.getLine3());
        editTextAddressLine4.setText(address.getLine4());
        editTextCity.setText(address.getCity());
        editTextPostcode.setText(address.getZipCode());

        // Names are matched ignoring case. Any other name, null included, selects custom and puts
        // the name in the custom field.
        if ("home".equalsIgnoreCase(address.getAddressName())) {
            radioButtonAddressNameHome.setChecked(true);
        } else if ("work".equalsIgnoreCase(address.getAddressName())) {
            radioButtonAddressNameWork.setChecked(true);
        } else {
            radioButtonAddressNameCustom.setChecked(true);
            editTextAddressName.setText(address.getAddressName());
        }

        editTextAddressLine1.requestFocus();
        scrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void showDeleteOption() {
        buttonDeleteAddress.setVisibility(View.VISIBLE);
    }


    @Override
    public void showGeocodingError() {
        geocodingError.setVisibility(View.VISIBLE);
        // Scrolls to the top after showing the error text.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void showNetworkError() {
        Snackbar.make(viewParentForSnackbar, R.string.dialog_message_connection_error, Snackbar.LENGTH_LONG).show();
    }

    @OnTextChanged(R.id.address_name_custom)
    public void textChanged() {
        // The custom radio follows whether the name field has any text. The check does not trim,
        // so spaces keep it checked, though selectedAddressName treats such text as no name.
        radioButtonAddressNameCustom.setChecked(!Strings.isNullOrEmpty(editTextAddressName.getText().toString()));
    }

}
