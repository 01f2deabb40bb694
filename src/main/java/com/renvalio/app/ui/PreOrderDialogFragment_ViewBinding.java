/*
 * Connects the two buttons of the pre-order dialog layout to the fragment's click methods and
 * removes those connections on unbind. The constructor finds each required view inside the source
 * view and installs a debouncing listener that calls into the target. unbind clears both listeners
 * and all references, so the views no longer point at the fragment. It can run only once per
 * binding.
 */
package com.renvalio.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalio.app.R;

public class PreOrderDialogFragment_ViewBinding implements Unbinder {
  private PreOrderDialogFragment target;

  private View showRestaurantsButton;

  private View orderButton;

  @UiThread
  public PreOrderDialogFragment_ViewBinding(final PreOrderDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The string describes the bound
    // method and appears in that error.
    view = Utils.findRequiredView(source, R.id.button_show_trs, "method 'showRestaurantsButtonClicked'");
    showRestaurantsButton = view;
    // The debouncing listener suppresses rapid repeated taps, so a single press does not call the
    // click method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showRestaurantsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order, "method 'orderButtonClicked'");
    orderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.orderButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    showRestaurantsButton.setOnClickListener(null);
    showRestaurantsButton = null;
    orderButton.setOnClickListener(null);
    orderButton = null;
  }
}
