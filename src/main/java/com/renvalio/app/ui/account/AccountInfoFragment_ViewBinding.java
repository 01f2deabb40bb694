/*
 * Connects the views of an AccountInfoFragment's inflated layout to its fields and click methods,
 * and later undoes that connection. The constructor looks up every bound id in source, assigns the
 * fragment's fields, and attaches click listeners that call onSave and onRetry. unbind clears
 * those fields and listeners again, and a binding cannot be unbound a second time.
 */
package com.renvalio.app.ui.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalio.app.R;

public class AccountInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AccountInfoFragment target;

  /**
   * Kept only so unbind can detach the retry click listener; the fragment has no field for this
   * view.
   */
  private View retryButtonView;

  private View saveButtonView;

  @UiThread
  public AccountInfoFragment_ViewBinding(final AccountInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edittext_name, "field 'mEditTextName'", EditText.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.edittext_email, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'mEditTextPhone'", EditText.class);
    target.mSwitchOffers = Utils.findRequiredViewAsType(source, R.id.switch_offers, "field 'mSwitchOffers'", SwitchCompat.class);
    // The save button is both a field and a click target, so it is found once as a plain View and
    // then cast, and the message names both uses if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.button_save, "field 'mButtonSave' and method 'onSave'");
    target.mButtonSave = Utils.castView(view, R.id.button_save, "field 'mButtonSave'", Button.class);
    saveButtonView = view;
    // The debouncing listener ignores a further click until the previous one has been handled, so
    // a quick double tap on Save does not request two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    target.mContainerForm = Utils.findRequiredViewAsType(source, R.id.container_form, "field 'mContainerForm'", ViewGroup.class);
    target.mContainerProgressRead = Utils.findRequiredView(source, R.id.container_progress_read, "field 'mContainerProgressRead'");
    target.mContainerProgressUpdate = Utils.findRequiredViewAsType(source, R.id.container_progress_update, "field 'mContainerProgressUpdate'", ViewGroup.class);
    target.mContainerErrorNetwork = Utils.findRequiredViewAsType(source, R.id.container_error_network, "field 'mContainerErrorNetwork'", ViewGroup.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.container_root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.error_pane_button_retry, "method 'onRetry'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextName = null;
    target.mEditTextEmail = null;
    target.mEditTextPhone = null;
    target.mSwitchOffers = null;
    target.mButtonSave = null;
    target.mContainerForm = null;
    target.mContainerProgressRead = null;
    target.mContainerProgressUpdate = null;
    target.mContainerErrorNetwork = null;
    target.mCoordinatorLayout = null;

    // Detaching the listeners matters because each anonymous listener holds the fragment. A view
    // kept alive elsewhere would otherwise keep the fragment too, and could still call onSave or
    // onRetry on it after unbinding.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
