/*
 * Wires ChooseAddressActivity's progress bar, no-suggestions text and logo fields by id, so the
 * activity can use them without its own lookups, and nulls them again on unbind.
 */
package com.renvalio.location.ui.autocomplete;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalio.location.R;

/**
 * Finds the address screen's progress bar, hint text and Google logo; unbind clears them.
 */
public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set when it runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextViewNoSuggestions = Utils.findRequiredViewAsType(source, R.id.text_view_no_suggestions, "field 'mTextViewNoSuggestions'", TextView.class);
    target.mPoweredByGoogleLogo = Utils.findRequiredView(source, R.id.powered_by_google_logo, "field 'mPoweredByGoogleLogo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewNoSuggestions = null;
    target.mPoweredByGoogleLogo = null;
  }
}
