/*
 * Binds the fragment_article_section layout to typed references: inflate builds the view tree and
 * passes its root to bind, which finds a progress LinearLayout and a RecyclerView below the root
 * and throws a NullPointerException naming the first one it cannot find. The root FrameLayout is
 * stored twice, as the private rootView returned by getRoot and as the public containerOrderRoot.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class FragmentArticleSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerOrderRoot;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final RecyclerView rvArticleSection;

  private FragmentArticleSectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerOrderRoot, @NonNull LinearLayout containerProgress,
      @NonNull RecyclerView rvArticleSection) {
    this.rootView = rootView;
    this.containerOrderRoot = containerOrderRoot;
    this.containerProgress = containerProgress;
    this.rvArticleSection = rvArticleSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without adding the view; attaching happens separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleSectionBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view; for
    // example, a layout without rv_article_section breaks with id set to R.id.rv_article_section,
    // and the message ends in id/rv_article_section.
    int id;
    missingId: {
      FrameLayout containerOrderRoot = (FrameLayout) rootView;

      id = R.id.container_progress;
      LinearLayout containerProgress = rootView.findViewById(id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.rv_article_section;
      RecyclerView rvArticleSection = rootView.findViewById(id);
      if (rvArticleSection == null) {
        break missingId;
      }

      return new FragmentArticleSectionBinding((FrameLayout) rootView, containerOrderRoot,
          containerProgress, rvArticleSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
