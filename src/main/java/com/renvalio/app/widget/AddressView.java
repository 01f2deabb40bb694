package com.renvalio.app.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.app.R;

public class AddressView extends FrameLayout {
    @BindView(R.id.address_section_title) TextView title;

    @BindView(R.id.address_section_input_address_name) EditText addressName;

    @BindView(R.id.address_section_input_street_address_line_1) EditText addressLine1;
    @BindView(R.id.address_section_input_street_address_line_1_container)
    TextInputLayout addressLine1Container;

    @BindView(R.id.address_section_input_street_address_line_2) EditText addressLine2;

    @BindView(R.id.address_section_input_street_address_line_3) EditText addressLine3;

    @BindView(R.id.address_section_input_city) EditText city;
    @BindView(R.id.address_section_input_city_container) TextInputLayout cityContainer;

    @BindView(R.id.address_section_input_postcode) EditText postCode;
    @BindView(R.id.address_section_input_postcode_container) TextInputLayout postcodeContainer;

    /**
     * Kept only for callers to read back; no field in the form shows it, and it starts at 0.
     */
    private int addressId = 0;
    /**
     * Set once by set2LineVersion and never cleared; the line getters and setters read it each
     * time they are called.
     */
    private boolean twoLineMode = false;

    public AddressView(Context context) {
        super(context);
        if (!isInEditMode()) {
            initView();
        }
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initView();
        }
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            initView();
        }
    }

    private void initView() {
        FrameLayout.inflate(getContext(), R.layout.customview_address_view, this);
        ButterKnife.bind(this);
        // Hints are changed only here, once per view; running this again would add a second
        // asterisk.
        applyMandatoryHints();
    }

    private void applyMandatoryHints() {
        // For example, a hint of "City" becomes "City*".
        addressLine1Container.setHint(String.format("%s*", addressLine1Container.getHint()));
        cityContainer.setHint(String.format("%s*", cityContainer.getHint()));
        postcodeContainer.setHint(String.format("%s*", postcodeContainer.getHint()));
    }

    private void showMandatoryError(TextInputLayout container) {
        container.setError(getResources().getString(R.string.label_form_error_field_mandatory));
    }



    /**
     * All three errors are cleared first, so a field that has been filled loses its old error.
     * Every field is checked with no early exit, so all empty mandatory fields show errors
     * together. The text is not trimmed, so whitespace counts as filled. The result is true only
     * when all three fields hold text.
     */
    public boolean evaluate() {
        boolean handled = true;
        addressLine1Container.setError(null);
        cityContainer.setError(null);
        postcodeContainer.setError(null);
        if (addressLine1.getText().toString().isEmpty()) {
            showMandatoryErrorForAddressLine1();
            handled = false;
        }

        if (city.getText().toString().isEmpty()) {
            showMandatoryErrorForCity();
            handled = false;
        }

        if (postCode.getText().toString().isEmpty()) {
            showMandatoryErrorForPostcode();
            handled = false;
        }

        return handled;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public String getAddressLine1() {
        return addressLine1.getText().toString();
    }

    public String getAddressLine2() {
        if (twoLineMode) {
            return addressLine3.getText().toString();
        }
        return addressLine2.getText().toString();
    }
    public String getAddressLine3() {
        // Two-line mode has no third line, so an empty string is returned instead of the line-3
        // field's text.
        return twoLineMode ? "" : addressLine3.getText().toString();
    }

    public String getAddressName() {
        return addressName.getText().toString();
    }

    public String getCity() {
        return city.getText().toString();
    }

    public String getPostCode() {
        return postCode.getText().toString();
    }

    public void hideTitle() {
        title.setVisibility(GONE);
    }

    // The fields share their ids with those of any other AddressView on the screen, so only this
    // view's own state is saved and restored; the fields get their text from SavedState alone.
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        setAddressName(ss.addressName);
        setAddressLine1(ss.addressLine1);
        setAddressLine2(ss.addressLine2);
        setAddressLine3(ss.addressLine3);
        setCity(ss.city);
        setPostcode(ss.postCode);
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent state is wrapped in SavedState, so the framework's own view state is kept
        // alongside the field text.
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);

        ss.addressName = getAddressName();
        ss.addressLine1 = getAddressLine1();
        ss.addressLine2 = getAddressLine2();
        ss.addressLine3 = getAddressLine3();
        ss.city = getCity();
        ss.postCode = getPostCode();

        return ss;
    }

    /**
     * The setters check the mode when they run, so text set before this call stays in the hidden
     * line-2 field, and getAddressLine2 reads the line-3 field from then on.
     */
    public void set2LineVersion() {
        this.twoLineMode = true;
        addressLine2.setVisibility(GONE);
    }

    public void setAddressId(Integer addressId) {
        // A null argument throws a NullPointerException when it is unboxed into the int field.
        this.addressId = addressId;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1.setText(addressLine1);
    }

    public void setAddressLine2(String addressLine2) {
        if (twoLineMode) {
            this.addressLine3.setText(addressLine2);
        } else {
            this.addressLine2.setText(addressLine2);
        }
    }

    public void setAddressLine3(String addressLine3) {
        if (!twoLineMode) {
            this.addressLine3.setText(addressLine3);
        }
    }

    public void setAddressName(String addressName) {
        this.addressName.setText(addressName);
    }

    public void setCity(String city) {
        this.city.setText(city);
    }

    public void setPostcode(String postCode) {
        this.postCode.setText(postCode);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void showMandatoryErrorForAddressLine1() {
        showMandatoryError(addressLine1Container);
    }

    public void showMandatoryErrorForCity() {
        showMandatoryError(cityContainer);
    }


    public void showMandatoryErrorForPostcode() {
        showMandatoryError(postcodeContainer);
    }

    /**
     * Carries the six field texts across a save and restore; writeToParcel and the Parcel
     * constructor must use the same field order.
     */
    static class SavedState extends View.BaseSavedState {
        String addressName;
        String addressLine1;
        String addressLine2;
        String addressLine3;
        String city;
        String postCode;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them after the parent state.
         */
        private SavedState(Parcel in) {
            super(in);
            addressName = in.readString();
            addressLine1 = in.readString();
            addressLine2 = in.readString();
            addressLine3 = in.readString();
            city = in.readString();
            postCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(addressName);
            dest.writeString(addressLine1);
            dest.writeString(addressLine2);
            dest.writeString(addressLine3);
            dest.writeString(city);
            dest.writeString(postCode);
        }

        /**
         * The Parcelable framework uses this to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
