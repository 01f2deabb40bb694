/*
 * Wraps the help option selector layout in typed fields: a LinearLayout holding a brand image,
 * three buttons and a divider. The one-argument inflate delegates to the three-argument one with
 * no parent, which inflates the layout and passes the root to bind. bind finds the five children
 * in a fixed order. The first one missing stops the search and raises a NullPointerException
 * naming its id, so a caller never receives a binding with a null field.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class FragmentHelpOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandFanWhite;

  @NonNull
  public final Button btCallPlatform;

  @NonNull
  public final Button btCallRestaurant;

  @NonNull
  public final Button btOpenHelpcentre;

  /**
   * Held as a plain View, so any view type carrying that id is accepted.
   */
  @NonNull
  public final View dividerCallRestaurant;

  private FragmentHelpOptionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brandFanWhite, @NonNull Button btCallPlatform,
      @NonNull Button btCallRestaurant, @NonNull Button btOpenHelpcentre,
      @NonNull View dividerCallRestaurant) {
    this.rootView = rootView;
    this.brandFanWhite = brandFanWhite;
    this.btCallPlatform = btCallPlatform;
    this.btCallRestaurant = btCallRestaurant;
    this.btOpenHelpcentre = btOpenHelpcentre;
    this.dividerCallRestaurant = dividerCallRestaurant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller adds it
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent instead of the inflated root, and bind must receive the root itself. addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_help_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpOptionSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // Lookups run in this order. When several views are missing, only the first in the order is
    // reported, so brand_fan_white is named before bt_call_platform.
    missingId: {
      id = R.id.brand_fan_white;
      ImageView brandFanWhite = rootView.findViewById(id);
      if (brandFanWhite == null) {
        break missingId;
      }

      id = R.id.bt_call_platform;
      Button btCallPlatform = rootView.findViewById(id);
      if (btCallPlatform == null) {
        break missingId;
      }

      id = R.id.bt_call_restaurant;
      Button btCallRestaurant = rootView.findViewById(id);
      if (btCallRestaurant == null) {
        break missingId;
      }

      id = R.id.bt_open_helpcentre;
      Button btOpenHelpcentre = rootView.findViewById(id);
      if (btOpenHelpcentre == null) {
        break missingId;
      }

      id = R.id.divider_call_restaurant;
      View dividerCallRestaurant = rootView.findViewById(id);
      if (dividerCallRestaurant == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; if it is not, a ClassCastException is
      // raised only after all five lookups have succeeded.
      return new FragmentHelpOptionSelectorBinding((LinearLayout) rootView, brandFanWhite,
          btCallPlatform, btCallRestaurant, btOpenHelpcentre, dividerCallRestaurant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
