/*
 * Connects an AddressActivity to the views in its layout with ButterKnife. It looks each view up
 * by id, stores it in the activity's fields, and attaches listeners that forward text edits,
 * touches, radio checks and clicks to activity methods. The constructor runs the base class
 * binding first, then its own lookups. unbind reverses this: it clears the activity's fields,
 * detaches every listener it attached, then hands over to the base unbind. The view and watcher
 * fields kept here exist so unbind can detach exactly the listener objects the constructor
 * attached, and a binding can be unbound only once.
 */
package com.renvalio.app.ui.address;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEActivity_ViewBinding;

/**
 * Stays valid for as long as the activity's views are bound; a null target3 marks a binding that
 * has already been unbound.
 */
public class AddressActivity_ViewBinding extends JEActivity_ViewBinding {
    /**
     * Set in the constructor and cleared first thing in unbind; its null value is what makes a
     * second unbind throw.
     */
    private AddressActivity target3;

    /**
     * Each view/watcher pair records one EditText and the TextWatcher added to it.
     * removeTextChangedListener needs that very same watcher object, so the watcher cannot be
     * recreated when unbinding.
     */
    private View addressLine1View;
    private TextWatcher addressLine1Watcher;
    private View addressLine2View;
    private TextWatcher addressLine2Watcher;
    private View addressLine3View;
    private TextWatcher addressLine3Watcher;
    private View addressLine4View;
    private TextWatcher addressLine4Watcher;
    private View cityView;
    private TextWatcher cityWatcher;
    private View postcodeView;
    private TextWatcher postcodeWatcher;
    private View customNameView;
    private TextWatcher customNameWatcher;
    /**
     * The radio and button views are kept only so that unbind can set their listeners back to
     * null.
     */
    private View homeRadioView;
    private View workRadioView;
    private View customRadioView;
    private View saveButtonView;
    private View deleteButtonView;

    /**
     * Uses the window's decor view as the search root, so the lookups only succeed once the
     * activity's content view has been set.
     */
    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup uses findRequiredView or findRequiredViewAsType, which throw if the id is
     * missing or the view has the wrong type. A layout lacking any of these views therefore fails
     * here, not later with a null field, and the quoted strings only feed those error messages.
     * The SuppressLint covers the touch listener on the custom name field, which lint otherwise
     * flags for not calling performClick.
     */
    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        // Binds the base class's fields first, so they are in place before any listener added
        // below can fire.
        super(target, source);

        this.target3 = target;

        // android.R.id.content is the framework's content root; it is bound here as the parent for
        // Snackbar messages.
        target.viewParentForSnackbar = Utils.findRequiredView(source, android.R.id.content, "field 'viewParentForSnackbar'");
        View view;
        // The same EditText is stored twice: here as editTextAddressLine1, and again as the first
        // entry of editTextsAddressLines further down.
        view = Utils.findRequiredView(source, R.id.address_line_1_edittext, "field 'editTextAddressLine1' and method 'lineTextChanged'");
        target.editTextAddressLine1 = Utils.castView(view, R.id.address_line_1_edittext, "field 'editTextAddressLine1'", EditText.class);
        addressLine1View = view;
        // Only afterTextChanged forwards. It fires for typing and for a programmatic setText
        // alike, so code that fills in a saved address also triggers lineTextChanged once for each
        // field it changes.
        addressLine1Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.lineTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(addressLine1Watcher);
        view = Utils.findRequiredView(source, R.id.address_line_2_edittext, "field 'editTextAddressLine2' and method 'lineTextChanged'");
        target.editTextAddressLine2 = Utils.castView(view, R.id.address_line_2_edittext, "field 'editTextAddressLine2'", EditText.class);
        addressLine2View = view;
        addressLine2Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.lineTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(addressLine2Watcher);
        view = Utils.findRequiredView(source, R.id.address_line_3_edittext, "field 'editTextAddressLine3' and method 'lineTextChanged'");
        target.editTextAddressLine3 = Utils.castView(view, R.id.address_line_3_edittext, "field 'editTextAddressLine3'", EditText.class);
        addressLine3View = view;
        addressLine3Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.lineTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(addressLine3Watcher);
        view = Utils.findRequiredView(source, R.id.address_line_4_edittext, "field 'editTextAddressLine4' and method 'lineTextChanged'");
        target.editTextAddressLine4 = Utils.castView(view, R.id.address_line_4_edittext, "field 'editTextAddressLine4'", EditText.class);
        addressLine4View = view;
        addressLine4Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.lineTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(addressLine4Watcher);
        // The TextInputLayout wrapper and the EditText inside it have different ids and are bound
        // to separate fields.
        target.layoutCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'layoutCity'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.address_city_edittext, "field 'editTextCity' and method 'lineTextChanged'");
        target.editTextCity = Utils.castView(view, R.id.address_city_edittext, "field 'editTextCity'", EditText.class);
        cityView = view;
        cityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.lineTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(cityWatcher);
        target.layoutPostcode = Utils.findRequiredViewAsType(source, R.id.address_postcode, "field 'layoutPostcode'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.address_postcode_edittext, "field 'editTextPostcode' and method 'lineTextChanged'");
        target.editTextPostcode = Utils.castView(view, R.id.address_postcode_edittext, "field 'editTextPostcode'", EditText.class);
        postcodeView = view;
        postcodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.lineTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(postcodeWatcher);
        view = Utils.findRequiredView(source, R.id.address_name_custom, "field 'editTextAddressName', method 'textChanged', and method 'onEditTextAddressNameCustomTouched'");
        target.editTextAddressName = Utils.castView(view, R.id.address_name_custom, "field 'editTextAddressName'", EditText.class);
        customNameView = view;
        // Unlike the address watchers, this one forwards from onTextChanged, which runs before
        // afterTextChanged for the same edit. It also calls textChanged rather than
        // lineTextChanged.
        customNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.textChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(customNameWatcher);
        // The boolean from onEditTextAddressNameCustomTouched decides whether the touch is
        // consumed. True stops the EditText's own touch handling (focus, cursor placement), while
        // false lets that handling go ahead.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onEditTextAddressNameCustomTouched();
            }
        });
        // The group is bound on its own, apart from the three buttons inside it, which are bound
        // individually below.
        target.radioGroupAddressName = Utils.findRequiredViewAsType(source, R.id.address_name_selection_group, "field 'radioGroupAddressName'", RadioGroup.class);
        // All three radio buttons share one callback that receives the button and its new state.
        // When another choice is picked, the group unchecks the previous one, so a single switch
        // produces one call with false and one with true.
        view = Utils.findRequiredView(source, R.id.address_name_chooser_home, "field 'radioButtonAddressNameHome' and method 'onCheckedChanged'");
        target.radioButtonAddressNameHome = Utils.castView(view, R.id.address_name_chooser_home, "field 'radioButtonAddressNameHome'", AppCompatRadioButton.class);
        homeRadioView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_name_chooser_work, "field 'radioButtonAddressNameWork' and method 'onCheckedChanged'");
        target.radioButtonAddressNameWork = Utils.castView(view, R.id.address_name_chooser_work, "field 'radioButtonAddressNameWork'", AppCompatRadioButton.class);
        workRadioView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_name_chooser_custom, "field 'radioButtonAddressNameCustom' and method 'onCheckedChanged'");
        target.radioButtonAddressNameCustom = Utils.castView(view, R.id.address_name_chooser_custom, "field 'radioButtonAddressNameCustom'", AppCompatRadioButton.class);
        customRadioView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.postcodeHelp = Utils.findRequiredViewAsType(source, R.id.address_book_postcode_help, "field 'postcodeHelp'", TextView.class);
        // DebouncingOnClickListener drops any click that arrives before the previous debounced
        // click has been released on the main thread. This applies across all such listeners, so a
        // quick double tap on save, or save followed at once by delete, runs only the first
        // handler.
        view = Utils.findRequiredView(source, R.id.button_save_address, "field 'buttonSaveAddress' and method 'onSaveAddress'");
        target.buttonSaveAddress = Utils.castView(view, R.id.button_save_address, "field 'buttonSaveAddress'", Button.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_delete_address, "field 'buttonDeleteAddress' and method 'onButtonPressedDeleteAddress'");
        target.buttonDeleteAddress = Utils.castView(view, R.id.button_delete_address, "field 'buttonDeleteAddress'", Button.class);
        deleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonPressedDeleteAddress();
            }
        });
        // The geocoding error and postcode help views are bound without listeners; only the
        // activity changes them.
        target.geocodingError = Utils.findRequiredViewAsType(source, R.id.address_book_geocoding_error, "field 'geocodingError'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'scrollView'", ScrollView.class);
        target.layoutsAddressLines = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'layoutsAddressLines'", TextInputLayout.class), Utils.findRequiredViewAsType(source, R.id.address_line_2, "field 'layoutsAddressLines'", TextInputLayout.class), Utils.findRequiredViewAsType(source, R.id.address_line_3, "field 'layoutsAddressLines'", TextInputLayout.class), Utils.findRequiredViewAsType(source, R.id.address_line_4, "field 'layoutsAddressLines'", TextInputLayout.class));
        // These are the same EditText objects bound one by one above, so a change made through
        // either reference affects the same view.
        target.editTextsAddressLines = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.address_line_1_edittext, "field 'editTextsAddressLines'", EditText.class), Utils.findRequiredViewAsType(source, R.id.address_line_2_edittext, "field 'editTextsAddressLines'", EditText.class), Utils.findRequiredViewAsType(source, R.id.address_line_3_edittext, "field 'editTextsAddressLines'", EditText.class), Utils.findRequiredViewAsType(source, R.id.address_line_4_edittext, "field 'editTextsAddressLines'", EditText.class));
        target.radioButtonsAddressNames = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.address_name_chooser_home, "field 'radioButtonsAddressNames'", AppCompatRadioButton.class), Utils.findRequiredViewAsType(source, R.id.address_name_chooser_work, "field 'radioButtonsAddressNames'", AppCompatRadioButton.class), Utils.findRequiredViewAsType(source, R.id.address_name_chooser_custom, "field 'radioButtonsAddressNames'", AppCompatRadioButton.class));
    }

    /**
     * After this call every view field of the activity is null, so any later code that reads them
     * sees null.
     */
    @Override
    public void unbind() {
        AddressActivity target = this.target3;
        // A second call fails here before anything is touched, because the first call already
        // cleared target3.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        // The activity's fields are cleared first. The listeners are detached afterwards through
        // the views stored on this binding, which still hold their references.
        target.viewParentForSnackbar = null;
        target.editTextAddressLine1 = null;
        target.editTextAddressLine2 = null;
        target.editTextAddressLine3 = null;
        target.editTextAddressLine4 = null;
        target.layoutCity = null;
        target.editTextCity = null;
        target.layoutPostcode = null;
        target.editTextPostcode = null;
        target.editTextAddressName = null;
        target.radioGroupAddressName = null;
        target.radioButtonAddressNameHome = null;
        target.radioButtonAddressNameWork = null;
        target.radioButtonAddressNameCustom = null;
        target.postcodeHelp = null;
        target.buttonSaveAddress = null;
        target.buttonDeleteAddress = null;
        target.geocodingError = null;
        target.scrollView = null;
        target.layoutsAddressLines = null;
        target.editTextsAddressLines = null;
        target.radioButtonsAddressNames = null;
        ((TextView) addressLine1View).removeTextChangedListener(addressLine1Watcher);
        addressLine1Watcher = null;
        addressLine1View = null;
        ((TextView) addressLine2View).removeTextChangedListener(addressLine2Watcher);
        addressLine2Watcher = null;
        addressLine2View = null;
        ((TextView) addressLine3View).removeTextChangedListener(addressLine3Watcher);
        addressLine3Watcher = null;
        addressLine3View = null;
        ((TextView) addressLine4View).removeTextChangedListener(addressLine4Watcher);
        addressLine4Watcher = null;
        addressLine4View = null;
        ((TextView) cityView).removeTextChangedListener(cityWatcher);
        cityWatcher = null;
        cityView = null;
        ((TextView) postcodeView).removeTextChangedListener(postcodeWatcher);
        postcodeWatcher = null;
        postcodeView = null;
        ((TextView) customNameView).removeTextChangedListener(customNameWatcher);
        customNameWatcher = null;
        // The custom name field carries both a watcher and a touch listener, so both are cleared.
        customNameView.setOnTouchListener(null);
        customNameView = null;
        ((CompoundButton) homeRadioView).setOnCheckedChangeListener(null);
        homeRadioView = null;
        ((CompoundButton) workRadioView).setOnCheckedChangeListener(null);
        workRadioView = null;
        ((CompoundButton) customRadioView).setOnCheckedChangeListener(null);
        customRadioView = null;
        // Once the click listeners are null, no click reaches onSaveAddress or
        // onButtonPressedDeleteAddress.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;

        // The base fields are cleared last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
