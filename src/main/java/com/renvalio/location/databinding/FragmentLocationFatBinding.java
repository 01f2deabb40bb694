/*
 * Binds the fragment_location_fat layout in the same shape as the slimmer location binding. The
 * FatLocationInputView root is the only view, exposed both as input and through getRoot. inflate
 * delegates to bind, which rejects null and casts.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.location.widget.input.FatLocationInputView;

public final class FragmentLocationFatBinding implements ViewBinding {
  @NonNull
  private final FatLocationInputView rootView;

  @NonNull
  public final FatLocationInputView input;

  private FragmentLocationFatBinding(@NonNull FatLocationInputView rootView,
      @NonNull FatLocationInputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public FatLocationInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFatBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at run time, so null is rejected here with a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is not a FatLocationInputView, for
    // example if bind is handed the slimmer layout's root.
    FatLocationInputView input = (FatLocationInputView)rootView;

    return new FragmentLocationFatBinding((FatLocationInputView) rootView, input);
  }
}
