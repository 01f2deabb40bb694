/*
 * Binds AddressBookFragment's view fields to views found by id in an inflated layout, and wires
 * the add-address button to onAddNewAddress; unbind reverses both. The constructor throws if a
 * required view is missing or has the wrong type. The binding holds on to the fragment until
 * unbind clears it.
 */
package com.renvalio.app.ui.address;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalio.app.R;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's button field has been
   * nulled.
   */
  private View addNewAddressButtonView;

  @UiThread
  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutBase = Utils.findRequiredViewAsType(source, R.id.fragment_address_book, "field 'relativeLayoutBase'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.address_book_progress, "field 'progress'", ProgressBar.class);
    target.addressBookList = Utils.findRequiredViewAsType(source, R.id.list_address_book, "field 'addressBookList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_add_new_address, "field 'addNewAddressButton' and method 'onAddNewAddress'");
    target.addNewAddressButton = Utils.castView(view, R.id.button_add_new_address, "field 'addNewAddressButton'", Button.class);
    addNewAddressButtonView = view;
    // The debouncing listener drops a click that follows another too quickly, so a quick double
    // tap calls onAddNewAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddNewAddress();
      }
    });
    target.noAddressesView = Utils.findRequiredViewAsType(source, R.id.address_book_no_addresses, "field 'noAddressesView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBase = null;
    target.progress = null;
    target.addressBookList = null;
    target.addNewAddressButton = null;
    target.noAddressesView = null;

    addNewAddressButtonView.setOnClickListener(null);
    addNewAddressButtonView = null;
  }
}
