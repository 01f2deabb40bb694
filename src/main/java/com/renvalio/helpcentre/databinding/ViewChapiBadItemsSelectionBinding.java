/*
 * Exposes the views of the bad items selection layout: a title, an icon, a message body and post
 * text, a NestedScrollView, primary and secondary button containers and a divider. inflate creates
 * the layout from resources and hands it to bind. bind looks up each child by ID in a fixed order,
 * stops at the first one missing and reports its resource name in a NullPointerException. The
 * RelativeLayout root is stored both as rootView and as container.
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

public final class ViewChapiBadItemsSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView buttonsNestedview;

  /**
   * Holds the same RelativeLayout as rootView, because bind casts the root instead of looking up
   * an ID.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Declared as plain View, so any view class under divider_secondary_button satisfies the
   * binding.
   */
  @NonNull
  public final View dividerSecondaryButton;

  @NonNull
  public final ImageView iconFrame;

  /**
   * bind resolves only this container and the secondary one, and none of their children.
   */
  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llSecondaryButtonsContainer;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageBodyPosttext;

  @NonNull
  public final TextView title;

  private ViewChapiBadItemsSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView buttonsNestedview, @NonNull RelativeLayout container,
      @NonNull View dividerSecondaryButton, @NonNull ImageView iconFrame,
      @NonNull LinearLayout llButtonsContainer, @NonNull LinearLayout llSecondaryButtonsContainer,
      @NonNull TextView messageBody, @NonNull TextView messageBodyPosttext,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsNestedview = buttonsNestedview;
    this.container = container;
    this.dividerSecondaryButton = dividerSecondaryButton;
    this.iconFrame = iconFrame;
    this.llButtonsContainer = llButtonsContainer;
    this.llSecondaryButtonsContainer = llSecondaryButtonsContainer;
    this.messageBody = messageBody;
    this.messageBodyPosttext = messageBodyPosttext;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapiBadItemsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapiBadItemsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below performs the attach when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_chapi_bad_items_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapiBadItemsSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookup order decides which ID is reported when several are missing. If both icon_frame
    // and title are absent, id stops at R.id.icon_frame because that lookup comes first.
    missingId: {
      id = R.id.buttons_nestedview;
      NestedScrollView buttonsNestedview = rootView.findViewById(id);
      if (buttonsNestedview == null) {
        break missingId;
      }

      // The root is cast after the scroll view lookup, so a missing buttons_nestedview is reported
      // before a wrong root class.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider_secondary_button;
      // No cast is needed for this lookup because the target type is View, so only a missing ID
      // can fail here.
      View dividerSecondaryButton = rootView.findViewById(id);
      if (dividerSecondaryButton == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      ImageView iconFrame = rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.ll_buttons_container;
      LinearLayout llButtonsContainer = rootView.findViewById(id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ll_secondary_buttons_container;
      LinearLayout llSecondaryButtonsContainer = rootView.findViewById(id);
      if (llSecondaryButtonsContainer == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_body_posttext;
      TextView messageBodyPosttext = rootView.findViewById(id);
      if (messageBodyPosttext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here; this is the same object already held in container.
      return new ViewChapiBadItemsSelectionBinding((RelativeLayout) rootView, buttonsNestedview,
          container, dividerSecondaryButton, iconFrame, llButtonsContainer,
          llSecondaryButtonsContainer, messageBody, messageBodyPosttext, title);
    }
    // Only reached through a break, so id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resolved resource name, so it identifies the view even when
    // the layout has many children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
