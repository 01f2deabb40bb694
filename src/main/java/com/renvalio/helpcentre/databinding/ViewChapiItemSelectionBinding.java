/*
 * Wraps the view tree of the view_chapi_item_selection layout in an object with typed, final
 * references to its root and nine child views, so callers use fields instead of repeated lookups.
 * Both inflate overloads build the tree and pass it to bind, which resolves each child once in a
 * fixed order. If any child is missing, bind fails fast with a NullPointerException naming the
 * first id it could not find.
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

public final class ViewChapiItemSelectionBinding implements ViewBinding {
  /**
   * Same object as container, since bind passes the root for both, so getRoot() and container are
   * interchangeable.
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
  public final TextView title;

  /**
   * Private, and called only from bind, so every instance has passed all lookups and casts before
   * it is constructed.
   */
  private ViewChapiItemSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView buttonsNestedview, @NonNull RelativeLayout container,
      @NonNull View dividerSecondaryButton, @NonNull ImageView iconFrame,
      @NonNull LinearLayout llButtonsContainer, @NonNull LinearLayout llSecondaryButtonsContainer,
      @NonNull TextView message, @NonNull TextView messageBody,
      @NonNull TextView messageBodyPosttext, @NonNull TextView title) {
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
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapiItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapiItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is deferred
    // with false. When attaching, inflate would return the parent, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_chapi_item_selection, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapiItemSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The return at the end of this block is reached only when every lookup succeeds; any break
    // skips it and falls through to the throw.
    missingId: {
      id = R.id.buttons_nestedview;
      NestedScrollView buttonsNestedview = (NestedScrollView) rootView.findViewById(id);
      if (buttonsNestedview == null) {
        break missingId;
      }

      // The root itself serves as container with no lookup; this cast throws ClassCastException if
      // the view passed in is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider_secondary_button;
      // Kept as a plain View with no cast, so any widget type may carry this id without a cast
      // failure.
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

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewChapiItemSelectionBinding((RelativeLayout) rootView, buttonsNestedview,
          container, dividerSecondaryButton, iconFrame, llButtonsContainer,
          llSecondaryButtonsContainer, message, messageBody, messageBodyPosttext, title);
    }
    // getResourceName yields the full package:type/entry form. When several views are missing,
    // only the first in lookup order is named: if both message and title are absent, the error
    // names message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
