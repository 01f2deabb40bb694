package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;

/**
 * Binding for item_address_suggestion, whose root must be a RelativeLayout. The two dividers are
 * held as plain View, so any view class satisfies them.
 */
public final class ItemAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressSuggestionContainer;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View searchBoxDividerFull;

  @NonNull
  public final View searchBoxDividerInset;

  private ItemAddressSuggestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressSuggestionContainer, @NonNull TextView addressTv,
      @NonNull ImageView iconIv, @NonNull View searchBoxDividerFull,
      @NonNull View searchBoxDividerInset) {
    this.rootView = rootView;
    this.addressSuggestionContainer = addressSuggestionContainer;
    this.addressTv = addressTv;
    this.iconIv = iconIv;
    this.searchBoxDividerFull = searchBoxDividerFull;
    this.searchBoxDividerInset = searchBoxDividerInset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout class in the specified LayoutInflater.
   */
  @NonNull
  public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout class in the specified LayoutInflater with an optional
   * parent.
   * 
   * @param parent The optional parent to be used for the inflated layout.
   * @param attachToParent Whether to attach the inflated layout to the parent.
   */
  @NonNull
  public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the row's root is returned rather than the parent. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_address_suggestion, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated layout resource to create an instance of this layout class.
   * 
   * @param rootView The root view to be bound against.
   */
  @NonNull
  public static ItemAddressSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from the root and include all descendants. The first missing ID in this order is
    // the one reported.
    missingId: {
      id = R.id.address_suggestion_container;
      LinearLayout addressSuggestionContainer = rootView.findViewById(id);
      if (addressSuggestionContainer == null) {
        break missingId;
      }

      id = R.id.address_tv;
      // The assignment casts the result. A view of another class under this ID throws
      // ClassCastException here instead of breaking out.
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.search_box_divider_full;
      View searchBoxDividerFull = rootView.findViewById(id);
      if (searchBoxDividerFull == null) {
        break missingId;
      }

      id = R.id.search_box_divider_inset;
      View searchBoxDividerInset = rootView.findViewById(id);
      if (searchBoxDividerInset == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This only happens after all
      // five views were found.
      return new ItemAddressSuggestionBinding((RelativeLayout) rootView, addressSuggestionContainer,
          addressTv, iconIv, searchBoxDividerFull, searchBoxDividerInset);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
