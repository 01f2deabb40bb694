/*
 * Typed view holder for the activity_feature_flag layout, exposing its root LinearLayout, the
 * fragment_layout FrameLayout and the filter Spinner. Both inflate overloads inflate the layout
 * and then call bind(). bind() looks up both child views by id and fails fast if either is absent,
 * so a binding object only exists when every field is non-null.
 */
package com.renvalio.configuration.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.configuration.ui.R;

public final class ActivityFeatureFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final Spinner spinnerFeatureFlagFilter;

  private ActivityFeatureFlagBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull Spinner spinnerFeatureFlagFilter) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.spinnerFeatureFlagFilter = spinnerFeatureFlagFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done below with addView, while parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_feature_flag, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureFlagBinding bind(@NonNull View rootView) {
    // Both views are required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.spinner_feature_flag_filter;
      Spinner spinnerFeatureFlagFilter = rootView.findViewById(id);
      if (spinnerFeatureFlagFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityFeatureFlagBinding((LinearLayout) rootView, fragmentLayout,
          spinnerFeatureFlagFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the spinner reaches here with id set to
    // spinner_feature_flag_filter, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
