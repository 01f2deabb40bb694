/*
 * Wraps the personalised-help layout in typed fields: a ConstraintLayout root with a prompt label
 * and chevron, a driver-reassign block with icon, title and subtitle, a buttons container and an
 * included loading view. inflate produces the root and hands it to bind. bind checks each child in
 * a fixed order and wraps the included loading view in its own ViewProgressBinding, so callers
 * reach that view's children through the nested binding. Any missing child, the included one
 * included, ends the search with a NullPointerException naming the id that failed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class FragmentOrderDetailsPersonalisedHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView canWeHelpChevron;

  /**
   * Looked up as a ConstraintLayout, so a view of another type under this id would fail the
   * assignment with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout driverReassignContainer;

  @NonNull
  public final ImageView imageViewDriverReassignIcon;

  @NonNull
  public final TextView labelCanWeHelp;

  @NonNull
  public final LinearLayout llButtonsContainer;

  /**
   * Holds a nested binding rather than a view; its root is the view found under loading_view.
   */
  @NonNull
  public final ViewProgressBinding loadingView;

  @NonNull
  public final TextView textViewDriverReassignSubtitle;

  @NonNull
  public final TextView textViewDriverReassignTitle;

  private FragmentOrderDetailsPersonalisedHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView canWeHelpChevron, @NonNull ConstraintLayout driverReassignContainer,
      @NonNull ImageView imageViewDriverReassignIcon, @NonNull TextView labelCanWeHelp,
      @NonNull LinearLayout llButtonsContainer, @NonNull ViewProgressBinding loadingView,
      @NonNull TextView textViewDriverReassignSubtitle,
      @NonNull TextView textViewDriverReassignTitle) {
    this.rootView = rootView;
    this.canWeHelpChevron = canWeHelpChevron;
    this.driverReassignContainer = driverReassignContainer;
    this.imageViewDriverReassignIcon = imageViewDriverReassignIcon;
    this.labelCanWeHelp = labelCanWeHelp;
    this.llButtonsContainer = llButtonsContainer;
    this.loadingView = loadingView;
    this.textViewDriverReassignSubtitle = textViewDriverReassignSubtitle;
    this.textViewDriverReassignTitle = textViewDriverReassignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsPersonalisedHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegating with a null parent means attachToParent is false, so the null parent is never
    // used by addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsPersonalisedHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and not the parent;
    // the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_order_details_personalised_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsPersonalisedHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // The checks follow a fixed order, so a layout missing both label_can_we_help and loading_view
    // reports label_can_we_help.
    missingId: {
      id = R.id.can_we_help_chevron;
      ImageView canWeHelpChevron = rootView.findViewById(id);
      if (canWeHelpChevron == null) {
        break missingId;
      }

      id = R.id.driver_reassign_container;
      ConstraintLayout driverReassignContainer = rootView.findViewById(id);
      if (driverReassignContainer == null) {
        break missingId;
      }

      id = R.id.image_view_driver_reassign_icon;
      ImageView imageViewDriverReassignIcon = rootView.findViewById(id);
      if (imageViewDriverReassignIcon == null) {
        break missingId;
      }

      id = R.id.label_can_we_help;
      TextView labelCanWeHelp = rootView.findViewById(id);
      if (labelCanWeHelp == null) {
        break missingId;
      }

      id = R.id.ll_buttons_container;
      LinearLayout llButtonsContainer = rootView.findViewById(id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The included view is first checked for null here, so an absent include is reported under
      // loading_view like any other child.
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Binding the include happens only after the null check. Any failure inside
      // ViewProgressBinding.bind is raised from that call and does not pass through the missingId
      // path here.
      ViewProgressBinding binding_loadingView = ViewProgressBinding.bind(loadingView);

      id = R.id.text_view_driver_reassign_subtitle;
      TextView textViewDriverReassignSubtitle = rootView.findViewById(id);
      if (textViewDriverReassignSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_driver_reassign_title;
      TextView textViewDriverReassignTitle = rootView.findViewById(id);
      if (textViewDriverReassignTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, while driverReassignContainer is a separate
      // child found by its own id.
      return new FragmentOrderDetailsPersonalisedHelpBinding((ConstraintLayout) rootView,
          canWeHelpChevron, driverReassignContainer, imageViewDriverReassignIcon, labelCanWeHelp,
          llButtonsContainer, binding_loadingView, textViewDriverReassignSubtitle,
          textViewDriverReassignTitle);
    }
    // id holds whichever resource id was set just before the failing lookup, so the message names
    // that view and none of those checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
