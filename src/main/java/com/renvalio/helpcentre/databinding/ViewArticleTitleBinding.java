/*
 * Wraps the article title layout, whose root is one TextView. Both inflate overloads inflate it
 * and call bind. bind rejects a null view and then uses the root itself as the title field, so
 * there is never a child lookup to fail.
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

public final class ViewArticleTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root view itself, not a child, so getRoot and this field return the same object.
   */
  @NonNull
  public final TextView tvArticleTitle;

  private ViewArticleTitleBinding(@NonNull TextView rootView, @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the TextView root; with attachToParent true,
    // a non-null parent is then required by addView.
    View root = inflater.inflate(R.layout.view_article_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type; any non-TextView root throws
    // ClassCastException here.
    TextView tvArticleTitle = (TextView) rootView;

    return new ViewArticleTitleBinding((TextView) rootView, tvArticleTitle);
  }
}
