/*
 * Binds the view_bot_card_empty_order layout, which has a RelativeLayout root, a divider view, an
 * action Button and a title TextView. bind runs its required lookups in a fixed order inside a
 * labeled block, and the first missing view skips the rest and reaches a single shared throw. Both
 * inflate overloads pass their result through bind.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewBotCardEmptyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final Button tvThumbnailActionButton;

  @NonNull
  public final TextView tvThumbnailTitle;

  private ViewBotCardEmptyOrderBinding(@NonNull RelativeLayout root, @NonNull View actionDivider,
      @NonNull RelativeLayout chatContainer, @NonNull Button tvThumbnailActionButton,
      @NonNull TextView tvThumbnailTitle) {
    this.root = root;
    this.actionDivider = actionDivider;
    this.chatContainer = chatContainer;
    this.tvThumbnailActionButton = tvThumbnailActionButton;
    this.tvThumbnailTitle = tvThumbnailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBotCardEmptyOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing.
    int id;
    // Each failed check breaks out with id still holding that view's id. For example, if
    // action_divider exists but tv_thumbnail_action_button does not, the message names
    // tv_thumbnail_action_button, and tv_thumbnail_title is never looked up.
    missingId: {
      id = R.id.action_divider;
      View actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
        break missingId;
      }

      // The cast runs only after the divider lookup succeeds. A missing divider is therefore
      // reported as NullPointerException even when the root is not a RelativeLayout.
      RelativeLayout chatContainer = (RelativeLayout) rootView;

      id = R.id.tv_thumbnail_action_button;
      Button tvThumbnailActionButton = rootView.findViewById(id);
      if (tvThumbnailActionButton == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_title;
      TextView tvThumbnailTitle = rootView.findViewById(id);
      if (tvThumbnailTitle == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and chatContainer refer to the same object.
      return new ViewBotCardEmptyOrderBinding((RelativeLayout) rootView, actionDivider,
          chatContainer, tvThumbnailActionButton, tvThumbnailTitle);
    }
    // This is reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBotCardEmptyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotCardEmptyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that parent only provides layout params. The
    // addView call below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_bot_card_empty_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
