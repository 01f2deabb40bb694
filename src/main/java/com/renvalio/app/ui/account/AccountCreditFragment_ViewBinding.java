/*
 * Connects AccountCreditFragment's view fields and click handlers to the views under a given root;
 * ButterKnife.bind in the fragment creates it. The constructor looks up each required view by id
 * and casts it to the field's type, and Butterknife throws if an id is missing or has the wrong
 * type. The apply and retry clicks use a debouncing listener, which drops repeated clicks that
 * arrive in quick succession. unbind reverses the setup by clearing the fragment's fields and
 * detaching both click listeners, and it throws if the bindings were already cleared.
 */
package com.renvalio.app.ui.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalio.app.R;

/**
 * Holds the target fragment plus the two clickable views, so their listeners can be removed after
 * the fragment's fields are cleared.
 */
public class AccountCreditFragment_ViewBinding implements Unbinder {
  private AccountCreditFragment target;

  /**
   * The same view as buttonApplyPaycode, kept here because unbind nulls the fragment's field
   * before removing this view's listener.
   */
  private View viewApplyPaycode;

  /**
   * The retry button has no matching fragment field, so this reference is the only way unbind can
   * reach it.
   */
  private View viewRetry;

  @UiThread
  public AccountCreditFragment_ViewBinding(final AccountCreditFragment target, View source) {
    this.target = target;

    View view;
    target.accountHistoryListView = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'accountHistoryListView'", RecyclerView.class);
    target.editTextPaycode = Utils.findRequiredViewAsType(source, R.id.edittext_paycode, "field 'editTextPaycode'", EditText.class);
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", TextView.class);
    // The description string names both the field and the method, so a missing view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.button_apply_paycode, "field 'buttonApplyPaycode' and method 'onApplyPaycode'");
    target.buttonApplyPaycode = Utils.castView(view, R.id.button_apply_paycode, "field 'buttonApplyPaycode'", TextView.class);
    viewApplyPaycode = view;
    // Clicks go to onApplyPaycode, which submits the paycode just as the IME Go action does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyPaycode();
      }
    });
    target.listHeader = Utils.findRequiredViewAsType(source, R.id.list_header, "field 'listHeader'", ViewGroup.class);
    target.containerForm = Utils.findRequiredViewAsType(source, R.id.container_form, "field 'containerForm'", ViewGroup.class);
    target.containerList = Utils.findRequiredViewAsType(source, R.id.container_list, "field 'containerList'", ViewGroup.class);
    // Bound as a plain View with no cast, because the field's declared type is View.
    target.containerProgress = Utils.findRequiredView(source, R.id.container_progress_read, "field 'containerProgress'");
    target.containerErrorNetwork = Utils.findRequiredViewAsType(source, R.id.container_error_network, "field 'containerErrorNetwork'", ViewGroup.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.container_root, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // This view gets only a click handler and no field in the fragment.
    view = Utils.findRequiredView(source, R.id.error_pane_button_retry, "method 'onRetry'");
    viewRetry = view;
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
    AccountCreditFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the second-call check above work.
    this.target = null;

    target.accountHistoryListView = null;
    target.editTextPaycode = null;
    target.textBalance = null;
    target.buttonApplyPaycode = null;
    target.listHeader = null;
    target.containerForm = null;
    target.containerList = null;
    target.containerProgress = null;
    target.containerErrorNetwork = null;
    target.coordinatorLayout = null;

    // Removing the listeners drops their references to the fragment, whose fields are already
    // cleared above.
    viewApplyPaycode.setOnClickListener(null);
    viewApplyPaycode = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
