/*
 * Binds the fragment_choose_address layout, whose root is itself a MaterialAutoCompleteTextView,
 * so no child lookup happens. The search box field and the private root are the same view. inflate
 * builds the tree and hands it to bind, which checks only for null and for the root's type.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.location.widget.MaterialAutoCompleteTextView;

public final class FragmentChooseAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialAutoCompleteTextView rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteSearchBox;

  private FragmentChooseAddressBinding(@NonNull MaterialAutoCompleteTextView rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteSearchBox) {
    this.rootView = rootView;
    this.autoCompleteSearchBox = autoCompleteSearchBox;
  }

  @Override
  @NonNull
  public MaterialAutoCompleteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAddressBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with the message
    // rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the search box, and a root of another type throws ClassCastException here.
    MaterialAutoCompleteTextView autoCompleteSearchBox = (MaterialAutoCompleteTextView)rootView;

    return new FragmentChooseAddressBinding((MaterialAutoCompleteTextView) rootView, autoCompleteSearchBox);
  }
}
