/*
 * Wraps an inflated password field and a checkbox that switches the field between masked and
 * visible text. Construction inflates the layout and reads the android:hint resource from the XML
 * attributes. onFinishInflate then finds both children, applies that hint and installs the
 * checkbox listener. The getters and setters below therefore depend on inflation having finished
 * outside edit mode.
 */
package com.renvalio.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvalio.app.R;

/**
 * This class provides an easy way to add a toggleable EditText which can show / hide password
 * characters.
 */
public class PasswordToggleEditText extends RelativeLayout {

    /**
     * Marker meaning no hint resource was given; any other value is looked up as a string.
     */
    private static int defaultResourceId = -1;
    private static String androidNamespace = "http://schemas.android.com/apk/res/android";
    private static String hintAttributeName = "hint";
    private EditText passwordEditText;
    private String hintText;
    private CheckBox showPasswordCheckBox;

    public PasswordToggleEditText(Context context) {
        this (context, null);
    }

    public PasswordToggleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readHintAttribute(context, attrs);
    }

    public PasswordToggleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readHintAttribute(context, attrs);
    }

    private void readHintAttribute(Context context, AttributeSet attrs) {
        inflate(context, R.layout.widget_password_toggle_edittext, this);
        // Only a hint given as a resource reference is found here. With null attributes or a
        // literal hint, hintText stays null and the field shows no hint.
        int resourceId = attrs == null ? defaultResourceId
            : attrs.getAttributeResourceValue(androidNamespace, hintAttributeName,
                defaultResourceId);
        if (resourceId != defaultResourceId) {
            hintText = context.getString(resourceId);
        }
    }

    /**
     * @return The password in this EditText
     */
    public Editable getPassword() {
        return passwordEditText.getText();
    }

    /**
     * @return The password EditText View
     */
    public EditText getPasswordView() {
        return passwordEditText;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the children are not looked up, so passwordEditText and the
        // checkbox stay null there.
        if (isInEditMode()) {
            return;
        }
        passwordEditText = (EditText) findViewById(R.id.edittext_password);
        // Saved once because changing the input type can replace the typeface, so it is put back
        // after every toggle.
        final Typeface typeface = passwordEditText.getTypeface();
        passwordEditText.setHint(hintText);
        showPasswordCheckBox = (CheckBox) findViewById(R.id.checkbox_password_toggle);
        showPasswordCheckBox.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    final int inputType;
                    if (isChecked) {
                        inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_TEXT_VARIATION_NORMAL;
                    } else {
                        inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    }
                    // The cursor position is read before the input type changes and restored after
                    // it, keeping the caret where the user left it. A negative value means no
                    // selection and is skipped.
                    final int startSelection = passwordEditText.getSelectionStart();
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
                    passwordEditText.setTypeface(typeface);
                    if (startSelection >= 0) {
                        passwordEditText.setSelection(startSelection);
                    }
                }
            });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Keeps the inner field and the checkbox in step with the container's enabled state.
        super.setEnabled(enabled);
        passwordEditText.setEnabled(enabled);
        showPasswordCheckBox.setEnabled(enabled);
    }

    /**
     * Set the passwordEditText editor action listener.
     * @param listener the listener to set on the password EditText
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        passwordEditText.setOnEditorActionListener(listener);
    }
}
