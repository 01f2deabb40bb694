/*
 * Binds the fragment_article_viewer layout to typed fields, among them a WebView, a MultiView
 * footer and a nested ViewProgressBinding. inflate builds the tree and passes the root to bind.
 * bind looks up each view in a fixed order and wraps the view_actions_loading subtree in its own
 * binding. It throws a NullPointerException naming the first ID it cannot find. The root
 * FrameLayout fills both rootView and containerOrderRoot.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;
import com.renvalio.widget.MultiView;

public final class FragmentArticleViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final ScrollView containerArticle;

  @NonNull
  public final FrameLayout containerOrderRoot;

  @NonNull
  public final FrameLayout containerProgress;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final WebView tvArticleBody;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final LinearLayout viewActionsContainer;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * R.id.view_actions_loading.
   */
  @NonNull
  public final ViewProgressBinding viewActionsLoading;

  @NonNull
  public final MultiView viewContactFooter;

  private FragmentArticleViewerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contactText, @NonNull ScrollView containerArticle,
      @NonNull FrameLayout containerOrderRoot, @NonNull FrameLayout containerProgress,
      @NonNull LinearLayout llButtonsContainer, @NonNull WebView tvArticleBody,
      @NonNull TextView tvArticleTitle, @NonNull LinearLayout viewActionsContainer,
      @NonNull ViewProgressBinding viewActionsLoading, @NonNull MultiView viewContactFooter) {
    this.rootView = rootView;
    this.contactText = contactText;
    this.containerArticle = containerArticle;
    this.containerOrderRoot = containerOrderRoot;
    this.containerProgress = containerProgress;
    this.llButtonsContainer = llButtonsContainer;
    this.tvArticleBody = tvArticleBody;
    this.tvArticleTitle = tvArticleTitle;
    this.viewActionsContainer = viewActionsContainer;
    this.viewActionsLoading = viewActionsLoading;
    this.viewContactFooter = viewContactFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleViewerBinding bind(@NonNull View rootView) {
    // The lookups run in field order and the first failure exits the block, so only one ID is ever
    // reported; if both tv_article_body and tv_article_title are absent, the message names
    // tv_article_body.
    int id;
    missingId: {
      id = R.id.contact_text;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.container_article;
      ScrollView containerArticle = rootView.findViewById(id);
      if (containerArticle == null) {
        break missingId;
      }

      // The root itself is cast and stored rather than searched for, so id is left unchanged; a
      // root that is not a FrameLayout throws ClassCastException here, after contact_text and
      // container_article were already found.
      FrameLayout containerOrderRoot = (FrameLayout) rootView;

      id = R.id.container_progress;
      FrameLayout containerProgress = rootView.findViewById(id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.ll_buttons_container;
      LinearLayout llButtonsContainer = rootView.findViewById(id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.tv_article_body;
      WebView tvArticleBody = rootView.findViewById(id);
      if (tvArticleBody == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.view_actions_container;
      LinearLayout viewActionsContainer = rootView.findViewById(id);
      if (viewActionsContainer == null) {
        break missingId;
      }

      id = R.id.view_actions_loading;
      View viewActionsLoading = rootView.findViewById(id);
      if (viewActionsLoading == null) {
        break missingId;
      }
      // The nested bind runs only once its root was found; anything it throws is not caught by the
      // missingId block and propagates out of this method unchanged.
      ViewProgressBinding binding_viewActionsLoading = ViewProgressBinding.bind(viewActionsLoading);

      id = R.id.view_contact_footer;
      MultiView viewContactFooter = rootView.findViewById(id);
      if (viewContactFooter == null) {
        break missingId;
      }

      return new FragmentArticleViewerBinding((FrameLayout) rootView, contactText, containerArticle,
          containerOrderRoot, containerProgress, llButtonsContainer, tvArticleBody, tvArticleTitle,
          viewActionsContainer, binding_viewActionsLoading, viewContactFooter);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing footer produces a
    // message like "Missing required view with ID: <package>:id/view_contact_footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
