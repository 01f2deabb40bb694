/*
 * Binds the view_bot_card_order layout, which holds an icon ImageView, four TextViews (date,
 * price, restaurant name, status), a divider and an action Button under a RelativeLayout root.
 * bind checks seven required child ids one by one inside a labeled block, and the first miss jumps
 * to a shared throw that names that id. If every view is found, the constructor stores them all,
 * with the root stored twice as root and chatContainer. Both inflate overloads delegate to bind.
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

public final class ViewBotCardOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final ImageView ivRestaurantIcon;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderRestaurantName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final Button tvThumbnailActionButton;

  private ViewBotCardOrderBinding(@NonNull RelativeLayout root, @NonNull View actionDivider,
      @NonNull RelativeLayout chatContainer, @NonNull ImageView ivRestaurantIcon,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderRestaurantName, @NonNull TextView tvOrderStatus,
      @NonNull Button tvThumbnailActionButton) {
    this.root = root;
    this.actionDivider = actionDivider;
    this.chatContainer = chatContainer;
    this.ivRestaurantIcon = ivRestaurantIcon;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderRestaurantName = tvOrderRestaurantName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvThumbnailActionButton = tvThumbnailActionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBotCardOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing.
    int id;
    // The lookup order is action_divider, iv_restaurant_icon, tv_order_date, tv_order_price,
    // tv_order_restaurant_name, tv_order_status, then tv_thumbnail_action_button. If both
    // tv_order_date and tv_order_status are missing, only tv_order_date is reported, because the
    // first break ends the search.
    missingId: {
      id = R.id.action_divider;
      View actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a missing divider wins over a wrong root type.
      // Once the divider is found, a root other than a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout chatContainer = (RelativeLayout) rootView;

      id = R.id.iv_restaurant_icon;
      ImageView ivRestaurantIcon = rootView.findViewById(id);
      if (ivRestaurantIcon == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_restaurant_name;
      TextView tvOrderRestaurantName = rootView.findViewById(id);
      if (tvOrderRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_action_button;
      Button tvThumbnailActionButton = rootView.findViewById(id);
      if (tvThumbnailActionButton == null) {
        break missingId;
      }

      // The second cast of rootView yields the same instance already held in chatContainer.
      return new ViewBotCardOrderBinding((RelativeLayout) rootView, actionDivider, chatContainer,
          ivRestaurantIcon, tvOrderDate, tvOrderPrice, tvOrderRestaurantName, tvOrderStatus,
          tvThumbnailActionButton);
    }
    // The code reaches this point only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBotCardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. The caller must add it to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is done afterwards by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_bot_card_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
