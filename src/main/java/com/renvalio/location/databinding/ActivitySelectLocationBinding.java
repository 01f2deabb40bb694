/*
 * Binds the activity_select_location layout to typed fields: four required children under a
 * RelativeLayout root, which is the choose-address activity set plus the
 * auto_complete_refine_address FrameLayout. The inflate overloads create the tree and pass it to
 * bind. bind looks the children up in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The root is kept both as the private field behind getRoot and as the
 * public rootView field.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.widget.ColoredDrawableProgressBar;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView autoCompletePoweredByGoogle;

  @NonNull
  public final FrameLayout autoCompleteRefineAddress;

  @NonNull
  public final TextView autoCompleteSuggestionsNotFound;

  @NonNull
  public final ColoredDrawableProgressBar progressBar;

  /**
   * Holds the same object as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivitySelectLocationBinding(@NonNull RelativeLayout root,
      @NonNull ImageView autoCompletePoweredByGoogle,
      @NonNull FrameLayout autoCompleteRefineAddress,
      @NonNull TextView autoCompleteSuggestionsNotFound,
      @NonNull ColoredDrawableProgressBar progressBar,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.autoCompletePoweredByGoogle = autoCompletePoweredByGoogle;
    this.autoCompleteRefineAddress = autoCompleteRefineAddress;
    this.autoCompleteSuggestionsNotFound = autoCompleteSuggestionsNotFound;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for the flag below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Ids are set before each lookup, so the labelled break carries the absent one out. Checks run
    // in field order, so a layout missing only progress_bar passes the first three checks and
    // reports progress_bar.
    missingId: {
      id = R.id.auto_complete_powered_by_google;
      ImageView autoCompletePoweredByGoogle = (ImageView) rootView.findViewById(id);
      if (autoCompletePoweredByGoogle == null) {
        break missingId;
      }

      id = R.id.auto_complete_refine_address;
      FrameLayout autoCompleteRefineAddress = (FrameLayout) rootView.findViewById(id);
      if (autoCompleteRefineAddress == null) {
        break missingId;
      }

      id = R.id.auto_complete_suggestions_not_found;
      TextView autoCompleteSuggestionsNotFound = (TextView) rootView.findViewById(id);
      if (autoCompleteSuggestionsNotFound == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColoredDrawableProgressBar progressBar = (ColoredDrawableProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivitySelectLocationBinding((RelativeLayout) rootView,
          autoCompletePoweredByGoogle, autoCompleteRefineAddress, autoCompleteSuggestionsNotFound,
          progressBar, (RelativeLayout) rootView);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
