/*
 * Binds one suggestion row's text, icon and two divider views into its ViewHolder fields, and sets
 * them back to null on unbind. Each view is looked up by id under the row's source view; a missing
 * id fails at bind time with the quoted field name, so a layout that drops one of these ids breaks
 * as soon as a row is bound.
 */
package com.renvalio.location.data.autocomplete;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalio.location.R;

/**
 * Finds one suggestion row's text, icon and dividers by id; unbind clears them.
 */
public class ChooseAddressAutocompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseAddressAutocompleteAdapter.ViewHolder target;

  @UiThread
  public ChooseAddressAutocompleteAdapter$ViewHolder_ViewBinding(ChooseAddressAutocompleteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAddress = Utils.findRequiredViewAsType(source, R.id.autocomplete_suggestion_text, "field 'mAddress'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.autocomplete_suggestion_icon, "field 'mIcon'", ImageView.class);
    target.mSearchBoxDividerFull = Utils.findRequiredView(source, R.id.autocomplete_search_box_divider_full, "field 'mSearchBoxDividerFull'");
    target.mSearchBoxDividerInset = Utils.findRequiredView(source, R.id.autocomplete_search_box_divider_inset, "field 'mSearchBoxDividerInset'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressAutocompleteAdapter.ViewHolder target = this.target;
    // unbind may run only once: a second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mIcon = null;
    target.mSearchBoxDividerFull = null;
    target.mSearchBoxDividerInset = null;
  }
}
