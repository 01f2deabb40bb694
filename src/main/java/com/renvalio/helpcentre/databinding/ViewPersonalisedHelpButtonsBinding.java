/*
 * Wraps the view_personalised_help_buttons layout, whose root LinearLayout is itself the buttons
 * container, so getRoot and llButtonsContainer refer to the same view. inflate builds the tree and
 * passes it to bind, which does no id lookups and only casts the root.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewPersonalisedHelpButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtonsContainer;

  private ViewPersonalisedHelpButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButtonsContainer) {
    this.rootView = rootView;
    this.llButtonsContainer = llButtonsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalisedHelpButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalisedHelpButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params for the root, and the attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_personalised_help_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalisedHelpButtonsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, not a child found by id, and a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout llButtonsContainer = (LinearLayout) rootView;

    return new ViewPersonalisedHelpButtonsBinding((LinearLayout) rootView, llButtonsContainer);
  }
}
