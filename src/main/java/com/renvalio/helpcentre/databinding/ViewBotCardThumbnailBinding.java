/*
 * Binds the view_bot_card_thumbnail layout, which has a RelativeLayout root, a divider, an icon
 * ImageView, an action Button, and subtitle and title TextViews. bind checks five required child
 * ids in order inside a labeled block, and the first absent view breaks to one throw that names
 * its resource. The same root instance is stored as root and as chatContainer. Both inflate
 * overloads finish by calling bind.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewBotCardThumbnailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final ImageView ivRestaurantIcon;

  @NonNull
  public final Button tvThumbnailActionButton;

  @NonNull
  public final TextView tvThumbnailSubtitle;

  @NonNull
  public final TextView tvThumbnailTitle;

  private ViewBotCardThumbnailBinding(@NonNull RelativeLayout root, @NonNull View actionDivider,
      @NonNull RelativeLayout chatContainer, @NonNull ImageView ivRestaurantIcon,
      @NonNull Button tvThumbnailActionButton, @NonNull TextView tvThumbnailSubtitle,
      @NonNull TextView tvThumbnailTitle) {
    this.root = root;
    this.actionDivider = actionDivider;
    this.chatContainer = chatContainer;
    this.ivRestaurantIcon = ivRestaurantIcon;
    this.tvThumbnailActionButton = tvThumbnailActionButton;
    this.tvThumbnailSubtitle = tvThumbnailSubtitle;
    this.tvThumbnailTitle = tvThumbnailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBotCardThumbnailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups run in the order action_divider, iv_restaurant_icon, tv_thumbnail_action_button,
    // tv_thumbnail_subtitle, tv_thumbnail_title. For example, if only the subtitle is missing,
    // three lookups succeed, id becomes tv_thumbnail_subtitle, and the title is not searched.
    missingId: {
      id = R.id.action_divider;
      View actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
        break missingId;
      }

      // The cast runs after the divider is found, so a missing divider is reported before a wrong
      // root type could raise ClassCastException.
      RelativeLayout chatContainer = (RelativeLayout) rootView;

      id = R.id.iv_restaurant_icon;
      ImageView ivRestaurantIcon = rootView.findViewById(id);
      if (ivRestaurantIcon == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_action_button;
      Button tvThumbnailActionButton = rootView.findViewById(id);
      if (tvThumbnailActionButton == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_subtitle;
      TextView tvThumbnailSubtitle = rootView.findViewById(id);
      if (tvThumbnailSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_title;
      TextView tvThumbnailTitle = rootView.findViewById(id);
      if (tvThumbnailTitle == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already stored in chatContainer.
      return new ViewBotCardThumbnailBinding((RelativeLayout) rootView, actionDivider, chatContainer,
          ivRestaurantIcon, tvThumbnailActionButton, tvThumbnailSubtitle, tvThumbnailTitle);
    }
    // Only a break reaches this line, so id identifies the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBotCardThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotCardThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params. Adding the view waits for the
    // next step, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_bot_card_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
