/*
 * Binds the view_chapi_late_order_update layout to an object holding typed, final references to
 * its root and twelve child views, including a footer banner with its title and message, and a
 * time header. Either inflate overload creates the tree and hands it to bind. bind looks up every
 * child once in declaration order and throws a NullPointerException naming the first absent id. No
 * state is shared beyond the bound views, so each inflate or bind call yields an independent
 * binding.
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

public final class ViewChapiLateOrderUpdateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); it holds the same RelativeLayout that is stored in container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView buttonsNestedview;

  /**
   * Not a child view: bind fills this with the root itself, so changes made through container
   * affect the whole layout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View dividerSecondaryButton;

  @NonNull
  public final LinearLayout footerBanner;

  @NonNull
  public final TextView footerBannerMessage;

  @NonNull
  public final TextView footerBannerTitle;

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
  public final TextView timeHeader;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, which guarantees all fourteen arguments were found and cast
   * successfully.
   */
  private ViewChapiLateOrderUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView buttonsNestedview, @NonNull RelativeLayout container,
      @NonNull View dividerSecondaryButton, @NonNull LinearLayout footerBanner,
      @NonNull TextView footerBannerMessage, @NonNull TextView footerBannerTitle,
      @NonNull ImageView iconFrame, @NonNull LinearLayout llButtonsContainer,
      @NonNull LinearLayout llSecondaryButtonsContainer, @NonNull TextView message,
      @NonNull TextView messageBody, @NonNull TextView timeHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsNestedview = buttonsNestedview;
    this.container = container;
    this.dividerSecondaryButton = dividerSecondaryButton;
    this.footerBanner = footerBanner;
    this.footerBannerMessage = footerBannerMessage;
    this.footerBannerTitle = footerBannerTitle;
    this.iconFrame = iconFrame;
    this.llButtonsContainer = llButtonsContainer;
    this.llSecondaryButtonsContainer = llSecondaryButtonsContainer;
    this.message = message;
    this.messageBody = messageBody;
    this.timeHeader = timeHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapiLateOrderUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must add getRoot() to a container itself, and no
    // parent-specific layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapiLateOrderUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so inflate returns the layout's root rather than the parent,
    // which is what bind expects. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_chapi_late_order_update, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapiLateOrderUpdateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labelled block lets each failed lookup exit with id still holding the offending
    // resource; only full success reaches the constructor call.
    missingId: {
      id = R.id.buttons_nestedview;
      NestedScrollView buttonsNestedview = (NestedScrollView) rootView.findViewById(id);
      if (buttonsNestedview == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, when the root is some
      // other ViewGroup type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider_secondary_button;
      // No cast is applied, so this id may sit on any kind of view.
      View dividerSecondaryButton = rootView.findViewById(id);
      if (dividerSecondaryButton == null) {
        break missingId;
      }

      id = R.id.footer_banner;
      // The banner container is checked before its two text children, so a layout lacking the
      // whole banner reports footer_banner rather than footer_banner_message.
      LinearLayout footerBanner = (LinearLayout) rootView.findViewById(id);
      if (footerBanner == null) {
        break missingId;
      }

      id = R.id.footer_banner_message;
      TextView footerBannerMessage = (TextView) rootView.findViewById(id);
      if (footerBannerMessage == null) {
        break missingId;
      }

      id = R.id.footer_banner_title;
      TextView footerBannerTitle = (TextView) rootView.findViewById(id);
      if (footerBannerTitle == null) {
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

      return new ViewChapiLateOrderUpdateBinding((RelativeLayout) rootView, buttonsNestedview,
          container, dividerSecondaryButton, footerBanner, footerBannerMessage, footerBannerTitle,
          iconFrame, llButtonsContainer, llSecondaryButtonsContainer, message, messageBody,
          timeHeader, title);
    }
    // Turns the numeric id of the first failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
