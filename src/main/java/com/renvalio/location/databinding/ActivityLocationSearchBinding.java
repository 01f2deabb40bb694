/*
 * Binds the activity_location_search layout, a RelativeLayout root holding one required
 * FrameLayout container, to typed fields. inflate builds the tree and delegates to bind, which
 * throws with the missing view's resource name if the container is absent. root and rootView refer
 * to the same view.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;

public final class ActivityLocationSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout locationSearchFragment;

  @NonNull
  public final RelativeLayout rootView;

  private ActivityLocationSearchBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout locationSearchFragment, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.locationSearchFragment = locationSearchFragment;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only supplies layout params. attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // findViewById checks the root and its descendants, so the container may sit at any depth. A
    // break here can only mean location_search_fragment is missing.
    missingId: {
      id = R.id.location_search_fragment;
      FrameLayout locationSearchFragment = (FrameLayout) rootView.findViewById(id);
      if (locationSearchFragment == null) {
        break missingId;
      }

      return new ActivityLocationSearchBinding((RelativeLayout) rootView, locationSearchFragment,
          (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
