/*
 * Binds the fragment's address field and routes the field's editor actions to the fragment's
 * onEditorAction.
 */
package com.renvalio.location.ui.autocomplete;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalio.location.R;
import com.renvalio.location.widget.MaterialAutoCompleteTextView;

/**
 * Finds the address field and hands its editor actions to onEditorAction; unbind detaches both.
 */
public class ChooseAddressFragment_ViewBinding implements Unbinder {
  private ChooseAddressFragment target;

  private View addressView;

  @UiThread
  public ChooseAddressFragment_ViewBinding(final ChooseAddressFragment target, View source) {
    this.target = target;

    View view;
    // One view backs both the field and the listener, so it is found once and kept in addressView,
    // letting unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAutoCompleteSearchView' and method 'onEditorAction'");
    target.mAutoCompleteSearchView = Utils.castView(view, R.id.address, "field 'mAutoCompleteSearchView'", MaterialAutoCompleteTextView.class);
    addressView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id reaches the fragment; its boolean return tells the TextView whether
        // the action was consumed.
        return target.onEditorAction(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the field is null and the view's listener is removed, so a late editor action
    // no longer reaches the fragment.
    target.mAutoCompleteSearchView = null;

    ((TextView) addressView).setOnEditorActionListener(null);
    addressView = null;
  }
}
