/*
 * Gives typed access to the views of the slim location input layout. The inflate overloads inflate
 * that layout and hand its root to bind. bind looks up eleven child views by ID, stops at the
 * first one that is absent, and otherwise wraps them with the root in a new instance. Callers then
 * read the public final fields, or attach the whole layout through getRoot; the instance only
 * holds references and does no work of its own.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.location.validation.ValidationMessageView;
import com.renvalio.widget.ColoredDrawableProgressBar;

public final class LayoutLocationInputViewSlimBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how ViewBinding reaches the layout
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageButton locationClearButton;

  @NonNull
  public final ImageButton locationGeoLookup;

  @NonNull
  public final FrameLayout locationGeoLookupContainer;

  @NonNull
  public final TextView locationHeader;

  @NonNull
  public final EditText locationInputEditText;

  @NonNull
  public final ColoredDrawableProgressBar locationProgress;

  @NonNull
  public final TextView locationSearchAddressTextView;

  @NonNull
  public final ImageButton locationSearchButton;

  @NonNull
  public final ValidationMessageView locationValidationMessage;

  @NonNull
  public final TextView locationValidationMessageText;

  /**
   * Private, so instances come only from bind, and every argument has already been found and is
   * non-null.
   */
  private LayoutLocationInputViewSlimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull ImageButton locationClearButton,
      @NonNull ImageButton locationGeoLookup, @NonNull FrameLayout locationGeoLookupContainer,
      @NonNull TextView locationHeader, @NonNull EditText locationInputEditText,
      @NonNull ColoredDrawableProgressBar locationProgress,
      @NonNull TextView locationSearchAddressTextView, @NonNull ImageButton locationSearchButton,
      @NonNull ValidationMessageView locationValidationMessage,
      @NonNull TextView locationValidationMessageText) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.locationClearButton = locationClearButton;
    this.locationGeoLookup = locationGeoLookup;
    this.locationGeoLookupContainer = locationGeoLookupContainer;
    this.locationHeader = locationHeader;
    this.locationInputEditText = locationInputEditText;
    this.locationProgress = locationProgress;
    this.locationSearchAddressTextView = locationSearchAddressTextView;
    this.locationSearchButton = locationSearchButton;
    this.locationValidationMessage = locationValidationMessage;
    this.locationValidationMessageText = locationValidationMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutLocationInputViewSlimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is then added
   * with parent.addView.
   */
  @NonNull
  public static LayoutLocationInputViewSlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent can still supply layout params, and the inflater returns
    // the layout root rather than the parent. bind needs that root. Attaching is done in the next
    // step instead.
    View root = inflater.inflate(R.layout.layout_location_input_view_slim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationInputViewSlimBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported after the block.
    int id;
    // Labeled block: success leaves it through the return inside, so reaching its end means some
    // lookup failed.
    missingId: {
      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = rootView.findViewById(id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.location_clear_button;
      ImageButton locationClearButton = rootView.findViewById(id);
      if (locationClearButton == null) {
        break missingId;
      }

      id = R.id.location_geo_lookup;
      ImageButton locationGeoLookup = rootView.findViewById(id);
      if (locationGeoLookup == null) {
        break missingId;
      }

      id = R.id.location_geo_lookup_container;
      FrameLayout locationGeoLookupContainer = rootView.findViewById(id);
      if (locationGeoLookupContainer == null) {
        break missingId;
      }

      id = R.id.location_header;
      TextView locationHeader = rootView.findViewById(id);
      if (locationHeader == null) {
        break missingId;
      }

      id = R.id.location_input_edit_text;
      EditText locationInputEditText = rootView.findViewById(id);
      if (locationInputEditText == null) {
        break missingId;
      }

      id = R.id.location_progress;
      ColoredDrawableProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      id = R.id.location_search_address_text_view;
      TextView locationSearchAddressTextView = rootView.findViewById(id);
      if (locationSearchAddressTextView == null) {
        break missingId;
      }

      id = R.id.location_search_button;
      ImageButton locationSearchButton = rootView.findViewById(id);
      if (locationSearchButton == null) {
        break missingId;
      }

      id = R.id.location_validation_message;
      ValidationMessageView locationValidationMessage = rootView.findViewById(id);
      if (locationValidationMessage == null) {
        break missingId;
      }

      id = R.id.location_validation_message_text;
      TextView locationValidationMessageText = rootView.findViewById(id);
      if (locationValidationMessageText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element isn't a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutLocationInputViewSlimBinding((ConstraintLayout) rootView,
          constraintContainer, locationClearButton, locationGeoLookup, locationGeoLookupContainer,
          locationHeader, locationInputEditText, locationProgress, locationSearchAddressTextView,
          locationSearchButton, locationValidationMessage, locationValidationMessageText);
    }
    // Example: if only location_header is absent, the first four lookups succeed and id still
    // holds R.id.location_header at the break. The message then ends in a name of the form
    // package:id/location_header.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
