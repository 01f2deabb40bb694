/*
 * Holds typed, final references to the root and eleven child views of the
 * view_chapi_order_status_check layout, among them a subtitle, a time header and post-text below
 * the message body. The inflate overloads inflate the layout and delegate to bind. bind resolves
 * each child in a fixed order and stops at the first missing one, throwing a NullPointerException
 * with that view's resource name. The root is stored twice, as rootView and as container.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewChapiOrderStatusCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot(); same reference as container because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView buttonsNestedview;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View dividerSecondaryButton;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llSecondaryButtonsContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageBodyPosttext;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timeHeader;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to obtain a binding is through bind or the inflate methods that call
   * it.
   */
  private ViewChapiOrderStatusCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView buttonsNestedview, @NonNull RelativeLayout container,
      @NonNull View dividerSecondaryButton, @NonNull ImageView iconFrame,
      @NonNull LinearLayout llButtonsContainer, @NonNull LinearLayout llSecondaryButtonsContainer,
      @NonNull TextView message, @NonNull TextView messageBody,
      @NonNull TextView messageBodyPosttext, @NonNull TextView subtitle,
      @NonNull TextView timeHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsNestedview = buttonsNestedview;
    this.container = container;
    this.dividerSecondaryButton = dividerSecondaryButton;
    this.iconFrame = iconFrame;
    this.llButtonsContainer = llButtonsContainer;
    this.llSecondaryButtonsContainer = llSecondaryButtonsContainer;
    this.message = message;
    this.messageBody = messageBody;
    this.messageBodyPosttext = messageBodyPosttext;
    this.subtitle = subtitle;
    this.timeHeader = timeHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapiOrderStatusCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapiOrderStatusCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root even when a parent is given; the
    // parent only shapes the generated layout params.
    View root = inflater.inflate(R.layout.view_chapi_order_status_check, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapiOrderStatusCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each break leaves id set to the view that failed, so the code after the block can name it.
    // The constructor runs only if all eleven lookups succeed.
    missingId: {
      id = R.id.buttons_nestedview;
      NestedScrollView buttonsNestedview = (NestedScrollView) rootView.findViewById(id);
      if (buttonsNestedview == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root, but this cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider_secondary_button;
      // Left uncast, so the divider can be any View subclass.
      View dividerSecondaryButton = rootView.findViewById(id);
      if (dividerSecondaryButton == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      ImageView iconFrame = (ImageView) rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.ll_buttons_container;
      LinearLayout llButtonsContainer = (LinearLayout) rootView.findViewById(id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ll_secondary_buttons_container;
      LinearLayout llSecondaryButtonsContainer = (LinearLayout) rootView.findViewById(id);
      if (llSecondaryButtonsContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = (TextView) rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_body_posttext;
      TextView messageBodyPosttext = (TextView) rootView.findViewById(id);
      if (messageBodyPosttext == null) {
        break missingId;
      }

      id = R.id.subtitle;
      // Checked after message_body_posttext. If both are missing, the exception names
      // message_body_posttext, because the first failure ends the lookups.
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time_header;
      TextView timeHeader = (TextView) rootView.findViewById(id);
      if (timeHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewChapiOrderStatusCheckBinding((RelativeLayout) rootView, buttonsNestedview,
          container, dividerSecondaryButton, iconFrame, llButtonsContainer,
          llSecondaryButtonsContainer, message, messageBody, messageBodyPosttext, subtitle,
          timeHeader, title);
    }
    // Only one missing id is ever reported per call; fixing it may reveal the next missing view on
    // the following attempt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
