/*
 * Binds the activity_reorder_new layout, whose root view is a LinearLayout, to a typed holder.
 * inflate builds the view tree and hands it to bind, which casts the root and exposes it both
 * through getRoot() and as layoutRoot.
 */
package com.renvalio.reorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.reorder.R;

public final class ActivityReorderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layoutRoot;

  private ActivityReorderNewBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutRoot) {
    this.root = root;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReorderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReorderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, because attaching happens below
    // only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reorder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReorderNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself layoutRoot, so no child lookup is needed, and a root that is not a
    // LinearLayout fails here with ClassCastException.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    return new ActivityReorderNewBinding((LinearLayout) rootView, layoutRoot);
  }
}
