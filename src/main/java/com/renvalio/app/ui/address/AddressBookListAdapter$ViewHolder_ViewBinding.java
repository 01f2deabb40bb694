/*
 * Wires one address row's ViewHolder to its views. The constructor looks up eight views in the row
 * and stores them on the holder's fields; unbind sets those same fields back to null and drops its
 * reference to the holder. A lookup throws, naming the field, if the view is missing or has
 * another type. unbind works once, and a second call throws IllegalStateException.
 */
package com.renvalio.app.ui.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalio.app.R;

/**
 * Finds one address row's views by id; unbind clears them.
 */
public class AddressBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddressBookListAdapter.ViewHolder target;

  @UiThread
  public AddressBookListAdapter$ViewHolder_ViewBinding(AddressBookListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only appears in the error thrown when the id is absent or the view is not a
    // TextView.
    target.textViewLine1 = Utils.findRequiredViewAsType(source, R.id.address_book_address_line1, "field 'textViewLine1'", TextView.class);
    target.textViewLine2 = Utils.findRequiredViewAsType(source, R.id.address_book_address_line2, "field 'textViewLine2'", TextView.class);
    target.textViewLine3 = Utils.findRequiredViewAsType(source, R.id.address_book_address_line3, "field 'textViewLine3'", TextView.class);
    target.textViewLine4 = Utils.findRequiredViewAsType(source, R.id.address_book_address_line4, "field 'textViewLine4'", TextView.class);
    target.textViewCity = Utils.findRequiredViewAsType(source, R.id.address_book_address_city, "field 'textViewCity'", TextView.class);
    target.textViewPostcode = Utils.findRequiredViewAsType(source, R.id.address_book_address_postcode, "field 'textViewPostcode'", TextView.class);
    target.textViewAddressName = Utils.findRequiredViewAsType(source, R.id.address_book_address_name, "field 'textViewAddressName'", TextView.class);
    // The edit button is looked up as an ImageView, unlike the seven text views above.
    target.editAddressButton = Utils.findRequiredViewAsType(source, R.id.button_edit_address, "field 'editAddressButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLine1 = null;
    target.textViewLine2 = null;
    target.textViewLine3 = null;
    target.textViewLine4 = null;
    target.textViewCity = null;
    target.textViewPostcode = null;
    target.textViewAddressName = null;
    target.editAddressButton = null;
  }
}
