/*
 * Binds the view_featured_article layout: a LinearLayout root that also serves as the article
 * container, plus a logo image and a title text found by id. inflate creates the tree and calls
 * bind, which throws naming the first missing id if either lookup fails, and otherwise returns a
 * binding with all three references set.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewFeaturedArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root view in bind, so this and getRoot() are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout featureArticleContainer;

  @NonNull
  public final ImageView featureArticleLogo;

  @NonNull
  public final TextView featureArticleTitle;

  private ViewFeaturedArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout featureArticleContainer, @NonNull ImageView featureArticleLogo,
      @NonNull TextView featureArticleTitle) {
    this.rootView = rootView;
    this.featureArticleContainer = featureArticleContainer;
    this.featureArticleLogo = featureArticleLogo;
    this.featureArticleTitle = featureArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_featured_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails even if both children
      // exist. No break may come before the first id assignment, because the code after the block
      // reads id.
      LinearLayout featureArticleContainer = (LinearLayout) rootView;

      id = R.id.feature_article_logo;
      ImageView featureArticleLogo = rootView.findViewById(id);
      if (featureArticleLogo == null) {
        break missingId;
      }

      id = R.id.feature_article_title;
      TextView featureArticleTitle = rootView.findViewById(id);
      if (featureArticleTitle == null) {
        break missingId;
      }

      return new ViewFeaturedArticleBinding((LinearLayout) rootView, featureArticleContainer,
          featureArticleLogo, featureArticleTitle);
    }
    // id names the logo or the title, whichever was checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
