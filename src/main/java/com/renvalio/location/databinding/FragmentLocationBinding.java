/*
 * Binds the fragment_location layout, whose sole view is its SlimmerLocationInputView root. input
 * and the private root hold that one object. Both inflate overloads route through bind, which
 * checks for null and casts without any id lookup.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.location.widget.input.SlimmerLocationInputView;

public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final SlimmerLocationInputView rootView;

  @NonNull
  public final SlimmerLocationInputView input;

  private FragmentLocationBinding(@NonNull SlimmerLocationInputView rootView,
      @NonNull SlimmerLocationInputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public SlimmerLocationInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById call, because the input view is the root. A root of any other type
    // throws ClassCastException.
    SlimmerLocationInputView input = (SlimmerLocationInputView)rootView;

    return new FragmentLocationBinding((SlimmerLocationInputView) rootView, input);
  }
}
