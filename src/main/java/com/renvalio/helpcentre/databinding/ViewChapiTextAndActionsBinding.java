/*
 * Wraps the view tree of the view_chapi_text_and_actions layout in one object that holds typed
 * references to the RelativeLayout root and the eleven views found under it, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the tree and hand it to
 * bind, which resolves each required id in turn and passes the results to the private constructor;
 * bind can also be called on a tree inflated elsewhere. All fields are final and set once, so an
 * instance stays tied to the one tree it was built from.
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

public final class ViewChapiTextAndActionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container, since bind uses the inflated root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView buttonsNestedview;

  /**
   * Not found by id: bind sets this to the root view itself, so it is identical to getRoot().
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
  public final TextView messageBody;

  @NonNull
  public final TextView messageBodyPosttext;

  @NonNull
  public final TextView title;

  private ViewChapiTextAndActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView buttonsNestedview, @NonNull RelativeLayout container,
      @NonNull View dividerSecondaryButton, @NonNull LinearLayout footerBanner,
      @NonNull TextView footerBannerMessage, @NonNull TextView footerBannerTitle,
      @NonNull ImageView iconFrame, @NonNull LinearLayout llButtonsContainer,
      @NonNull LinearLayout llSecondaryButtonsContainer, @NonNull TextView messageBody,
      @NonNull TextView messageBodyPosttext, @NonNull TextView title) {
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
    this.messageBody = messageBody;
    this.messageBodyPosttext = messageBodyPosttext;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root have no parent to build params
   * from and the root is left detached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ViewChapiTextAndActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapiTextAndActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attach is always
    // false here because an attaching inflate returns the parent, while bind needs the inflated
    // root itself.
    View root = inflater.inflate(R.layout.view_chapi_text_and_actions, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is found; the first id that findViewById
   * cannot resolve ends the search. The root must be a RelativeLayout, and each child must have
   * the class of its field, or the implicit casts throw ClassCastException.
   */
  @NonNull
  public static ViewChapiTextAndActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order only decides the report: with two views missing, the earlier one here is the
      // one named in the exception.
      id = R.id.buttons_nestedview;
      NestedScrollView buttonsNestedview = rootView.findViewById(id);
      if (buttonsNestedview == null) {
        break missingId;
      }

      // No lookup for container: the root is cast here, so a root of another type fails after
      // buttons_nestedview is found but before the remaining ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider_secondary_button;
      View dividerSecondaryButton = rootView.findViewById(id);
      if (dividerSecondaryButton == null) {
        break missingId;
      }

      id = R.id.footer_banner;
      LinearLayout footerBanner = rootView.findViewById(id);
      if (footerBanner == null) {
        break missingId;
      }

      id = R.id.footer_banner_message;
      TextView footerBannerMessage = rootView.findViewById(id);
      if (footerBannerMessage == null) {
        break missingId;
      }

      id = R.id.footer_banner_title;
      TextView footerBannerTitle = rootView.findViewById(id);
      if (footerBannerTitle == null) {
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

      // Reached only when every lookup succeeded, so no field of the binding is ever null.
      return new ViewChapiTextAndActionsBinding((RelativeLayout) rootView, buttonsNestedview,
          container, dividerSecondaryButton, footerBanner, footerBannerMessage, footerBannerTitle,
          iconFrame, llButtonsContainer, llSecondaryButtonsContainer, messageBody,
          messageBodyPosttext, title);
    }
    // id still holds the id of the lookup that broke out; getResourceName turns it into the full
    // package:type/entry name, so a missing footer_banner is reported as something ending in
    // id/footer_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
