/*
 * Binds ChangePasswordFragment's views by ID from the given root view and wires their handlers.
 * Each of the three password EditTexts gets a TextWatcher that forwards onTextChanged to the
 * matching fragment method. The save button gets a debouncing click listener that calls onSave.
 * The constructor throws if a required view is missing or has the wrong type. unbind undoes all of
 * this once, and a second call throws IllegalStateException.
 */
package com.renvalio.app.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.app.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  private ChangePasswordFragment target;

  /**
   * Each view is kept with its own watcher so unbind can remove that exact listener object.
   */
  private View newPasswordConfirmView;

  private TextWatcher newPasswordConfirmTextWatcher;

  private View newPasswordView;

  private TextWatcher newPasswordTextWatcher;

  private View oldPasswordView;

  private TextWatcher oldPasswordTextWatcher;

  private View saveButtonView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mTextInputOldPassword = Utils.findRequiredViewAsType(source, R.id.textinput_old_password, "field 'mTextInputOldPassword'", TextInputLayout.class);
    target.mTextInputNewPassword = Utils.findRequiredViewAsType(source, R.id.textinput_new_password, "field 'mTextInputNewPassword'", TextInputLayout.class);
    target.mTextInputNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.textinput_new_password_confirm, "field 'mTextInputNewPasswordConfirm'", TextInputLayout.class);
    // The raw View is fetched separately from the cast because it is also needed to attach the
    // watcher; the description names both the field and the method, so a missing-view error says
    // which one is affected.
    view = Utils.findRequiredView(source, R.id.edittext_old_password, "field 'mEditTextOldPassword' and method 'onEditTextOldPasswordTextChanged'");
    target.mEditTextOldPassword = Utils.castView(view, R.id.edittext_old_password, "field 'mEditTextOldPassword'", EditText.class);
    oldPasswordView = view;
    oldPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam turns the CharSequence into the Editable the fragment method expects and, if
        // that cast fails, reports the method and parameter involved.
        target.onEditTextOldPasswordTextChanged(
          Utils.castParam(s, "onTextChanged", 0, "onEditTextOldPasswordTextChanged", 0, Editable.class));
      }

      // Only onTextChanged is forwarded; the before and after callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(oldPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_new_password, "field 'mEditTextNewPassword' and method 'onEditTextNewPasswordTextChanged'");
    target.mEditTextNewPassword = Utils.castView(view, R.id.edittext_new_password, "field 'mEditTextNewPassword'", EditText.class);
    newPasswordView = view;
    newPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditTextNewPasswordTextChanged(
          Utils.castParam(s, "onTextChanged", 0, "onEditTextNewPasswordTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_new_password_confirm, "field 'mEditTextNewPasswordConfirm' and method 'onEditTextNewPasswordConfirmTextChanged'");
    target.mEditTextNewPasswordConfirm = Utils.castView(view, R.id.edittext_new_password_confirm, "field 'mEditTextNewPasswordConfirm'", EditText.class);
    newPasswordConfirmView = view;
    newPasswordConfirmTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditTextNewPasswordConfirmTextChanged(
          Utils.castParam(s, "onTextChanged", 0, "onEditTextNewPasswordConfirmTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordConfirmTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_save, "field 'mButtonSave' and method 'onSave'");
    target.mButtonSave = Utils.castView(view, R.id.button_save, "field 'mButtonSave'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap doesn't call
    // onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    target.mContainerProgress = Utils.findRequiredViewAsType(source, R.id.container_progress, "field 'mContainerProgress'", ViewGroup.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.container_root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Reading target into a local first lets the field be cleared before the fragment's fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null until it is bound again.
    target.mTextInputOldPassword = null;
    target.mTextInputNewPassword = null;
    target.mTextInputNewPasswordConfirm = null;
    target.mEditTextOldPassword = null;
    target.mEditTextNewPassword = null;
    target.mEditTextNewPasswordConfirm = null;
    target.mButtonSave = null;
    target.mContainerProgress = null;
    target.mCoordinatorLayout = null;

    ((TextView) oldPasswordView).removeTextChangedListener(oldPasswordTextWatcher);
    oldPasswordTextWatcher = null;
    oldPasswordView = null;
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    newPasswordView = null;
    ((TextView) newPasswordConfirmView).removeTextChangedListener(newPasswordConfirmTextWatcher);
    newPasswordConfirmTextWatcher = null;
    newPasswordConfirmView = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
