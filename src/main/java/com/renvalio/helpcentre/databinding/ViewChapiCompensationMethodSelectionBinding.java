/*
 * Binds the compensation method selection layout. It has the same scroll view, icon, divider,
 * button containers, message body, post text and title as the bad items selection binding, plus a
 * message text and an amount text. inflate creates the view tree and passes it to bind. bind
 * resolves ten children by ID in the order of the fields and takes container from the root itself,
 * then throws a NullPointerException naming the first child that is missing.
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

public final class ViewChapiCompensationMethodSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView buttonsNestedview;

  /**
   * Not looked up by ID; bind assigns the root here, so it is the same object as rootView.
   */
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

  /**
   * Separate from messageBody; bind resolves it from R.id.message before it looks up message_body.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageBodyPosttext;

  /**
   * Resolved from message_body_posttext_amount, the last lookup before title.
   */
  @NonNull
  public final TextView messageBodyPosttextAmount;

  @NonNull
  public final TextView title;

  private ViewChapiCompensationMethodSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView buttonsNestedview, @NonNull RelativeLayout container,
      @NonNull View dividerSecondaryButton, @NonNull ImageView iconFrame,
      @NonNull LinearLayout llButtonsContainer, @NonNull LinearLayout llSecondaryButtonsContainer,
      @NonNull TextView message, @NonNull TextView messageBody,
      @NonNull TextView messageBodyPosttext, @NonNull TextView messageBodyPosttextAmount,
      @NonNull TextView title) {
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
    this.messageBodyPosttextAmount = messageBodyPosttextAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapiCompensationMethodSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapiCompensationMethodSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the addView call so that bind runs
    // on the root view itself rather than on parent.
    View root = inflater.inflate(R.layout.view_chapi_compensation_method_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapiCompensationMethodSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If message is missing but every view before it exists, the five earlier lookups succeed and
    // the block exits with id equal to R.id.message.
    missingId: {
      id = R.id.buttons_nestedview;
      NestedScrollView buttonsNestedview = rootView.findViewById(id);
      if (buttonsNestedview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, which is after
      // buttons_nestedview was found but before any other lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider_secondary_button;
      // The target type is View, so any class of view registered under this ID is accepted without
      // a cast failure.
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

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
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

      id = R.id.message_body_posttext_amount;
      TextView messageBodyPosttextAmount = rootView.findViewById(id);
      if (messageBodyPosttextAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and container receive the same object, so changing one's children changes the
      // other's.
      return new ViewChapiCompensationMethodSelectionBinding((RelativeLayout) rootView,
          buttonsNestedview, container, dividerSecondaryButton, iconFrame, llButtonsContainer,
          llSecondaryButtonsContainer, message, messageBody, messageBodyPosttext,
          messageBodyPosttextAmount, title);
    }
    // Reached only through a break; the recorded ID is converted to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a missing required view, so a returned binding never has a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
