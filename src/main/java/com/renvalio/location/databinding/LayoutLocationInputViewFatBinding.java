/*
 * Binds the location input layout's root ConstraintLayout and twelve required children into final
 * public fields: buttons, the edit field, a header, a progress bar and validation views. Callers
 * reach it through either inflate overload, both of which end in bind, or by calling bind directly
 * on an existing tree. bind checks the children one at a time and throws on the first id it cannot
 * find, so no field of a built instance is ever null.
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

public final class LayoutLocationInputViewFatBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id, separately from rootView; findViewById also tests the view it is called
   * on, so the two would be the same object only if the root itself carried this id.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageButton locationClearButton;

  @NonNull
  public final ImageButton locationGeoLookup;

  /**
   * Looked up independently of the geo lookup button above, and both must be present.
   */
  @NonNull
  public final FrameLayout locationGeoLookupContainer;

  @NonNull
  public final TextView locationHeader;

  @NonNull
  public final ImageButton locationInputDrawerButton;

  @NonNull
  public final EditText locationInputEditText;

  /**
   * A custom widget class; the assignment in bind casts the found view, so a view with the right
   * id but another class throws ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final ColoredDrawableProgressBar locationProgress;

  @NonNull
  public final TextView locationSearchAddressTextView;

  @NonNull
  public final ImageButton locationSearchButton;

  /**
   * The message view and the text view below are separate required lookups.
   */
  @NonNull
  public final ValidationMessageView locationValidationMessage;

  @NonNull
  public final TextView locationValidationMessageText;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private LayoutLocationInputViewFatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull ImageButton locationClearButton,
      @NonNull ImageButton locationGeoLookup, @NonNull FrameLayout locationGeoLookupContainer,
      @NonNull TextView locationHeader, @NonNull ImageButton locationInputDrawerButton,
      @NonNull EditText locationInputEditText, @NonNull ColoredDrawableProgressBar locationProgress,
      @NonNull TextView locationSearchAddressTextView, @NonNull ImageButton locationSearchButton,
      @NonNull ValidationMessageView locationValidationMessage,
      @NonNull TextView locationValidationMessageText) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.locationClearButton = locationClearButton;
    this.locationGeoLookup = locationGeoLookup;
    this.locationGeoLookupContainer = locationGeoLookupContainer;
    this.locationHeader = locationHeader;
    this.locationInputDrawerButton = locationInputDrawerButton;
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
   * Inflate a new instance of this layout class in the specified LayoutInflater.
   */
  @NonNull
  public static LayoutLocationInputViewFatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout parameters from a
    // container.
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
  public static LayoutLocationInputViewFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only shapes layout parameters, and when
    // attachToParent is true the next line adds the root itself. In that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_location_input_view_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares its lookup logic with callers that inflated the layout some other way.
    return bind(root);
  }

  /**
   * Bind an already inflated layout resource to create an instance of this layout class.
   * 
   * @param rootView The root view to be bound against.
   */
  @NonNull
  public static LayoutLocationInputViewFatBinding bind(@NonNull View rootView) {
    // Always set before each lookup, so it holds the id of the last child attempted.
    int id;
    // A break skips the constructor call below and falls through to the exception. Lookups run in
    // field order and stop at the first miss: if location_header is absent, the last five lookups
    // never run and id stays R.id.location_header.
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

      id = R.id.location_input_drawer_button;
      ImageButton locationInputDrawerButton = rootView.findViewById(id);
      if (locationInputDrawerButton == null) {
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

      // Uses the same check as the plain widgets above; the declared type only changes what the
      // cast expects.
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

      // Reached only after all twelve lookups succeed; the root is cast to ConstraintLayout here,
      // so a root of another type fails even when every child exists.
      return new LayoutLocationInputViewFatBinding((ConstraintLayout) rootView, constraintContainer,
          locationClearButton, locationGeoLookup, locationGeoLookupContainer, locationHeader,
          locationInputDrawerButton, locationInputEditText, locationProgress,
          locationSearchAddressTextView, locationSearchButton, locationValidationMessage,
          locationValidationMessageText);
    }
    // Reports the failure as a NullPointerException whose message ends with the resource name in
    // package:id/entry form, for example ending in id/location_header for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
