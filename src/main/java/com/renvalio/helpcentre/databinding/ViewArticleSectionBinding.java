/*
 * Wraps the article section layout, whose root is a single TextView. inflate produces that view,
 * optionally adds it to a parent, and passes it to bind. bind stores the root under two names
 * without any id lookup.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewArticleSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same view as the root, so setting its text changes the root directly.
   */
  @NonNull
  public final TextView tvSectionName;

  private ViewArticleSectionBinding(@NonNull TextView rootView, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleSectionBinding bind(@NonNull View rootView) {
    // An explicit check, because the body only casts the view, and a null cast would otherwise
    // pass silently into the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException; there is no missing-id
    // message, since nothing is looked up.
    TextView tvSectionName = (TextView) rootView;

    return new ViewArticleSectionBinding((TextView) rootView, tvSectionName);
  }
}
