/*
 * Wraps one inflated address-refinement layout and keeps direct references to its toolbar, five
 * text fields and save button, so callers skip repeated lookups. Both inflate overloads end in
 * bind, and bind can also be called on a view tree inflated elsewhere. bind finds every required
 * child once and builds the instance through the private constructor, so a finished instance never
 * holds a null reference.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;

public final class FragmentRefineAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other class
   * fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so a widget of any class carrying this id is accepted.
   */
  @NonNull
  public final View addressRefineToolbar;

  @NonNull
  public final EditText refineLocationBuildingOrFlat;

  @NonNull
  public final EditText refineLocationCity;

  @NonNull
  public final EditText refineLocationDriverInstructions;

  @NonNull
  public final EditText refineLocationPostcode;

  @NonNull
  public final Button refineLocationSave;

  @NonNull
  public final EditText refineLocationStreet;

  private FragmentRefineAddressBinding(@NonNull LinearLayout rootView,
      @NonNull View addressRefineToolbar, @NonNull EditText refineLocationBuildingOrFlat,
      @NonNull EditText refineLocationCity, @NonNull EditText refineLocationDriverInstructions,
      @NonNull EditText refineLocationPostcode, @NonNull Button refineLocationSave,
      @NonNull EditText refineLocationStreet) {
    this.rootView = rootView;
    this.addressRefineToolbar = addressRefineToolbar;
    this.refineLocationBuildingOrFlat = refineLocationBuildingOrFlat;
    this.refineLocationCity = refineLocationCity;
    this.refineLocationDriverInstructions = refineLocationDriverInstructions;
    this.refineLocationPostcode = refineLocationPostcode;
    this.refineLocationSave = refineLocationSave;
    this.refineLocationStreet = refineLocationStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout class in the specified LayoutInflater.
   */
  @NonNull
  public static FragmentRefineAddressBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentRefineAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters, and the
    // root is added by hand below. When attachToParent is true, parent must be non-null or addView
    // runs on null.
    View root = inflater.inflate(R.layout.fragment_refine_address, parent, false);
    if (attachToParent) {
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
  public static FragmentRefineAddressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names the child that was not found.
    int id;
    // A break leaves this block, skips the return and reaches the exception below. Lookups run in
    // field order and stop at the first miss: if the city field is absent, id still equals
    // R.id.refine_location_city and the street lookup never runs.
    missingId: {
      id = R.id.address_refine_toolbar;
      View addressRefineToolbar = rootView.findViewById(id);
      if (addressRefineToolbar == null) {
        break missingId;
      }

      id = R.id.refine_location_building_or_flat;
      EditText refineLocationBuildingOrFlat = rootView.findViewById(id);
      if (refineLocationBuildingOrFlat == null) {
        break missingId;
      }

      id = R.id.refine_location_city;
      EditText refineLocationCity = rootView.findViewById(id);
      if (refineLocationCity == null) {
        break missingId;
      }

      id = R.id.refine_location_driver_instructions;
      EditText refineLocationDriverInstructions = rootView.findViewById(id);
      if (refineLocationDriverInstructions == null) {
        break missingId;
      }

      id = R.id.refine_location_postcode;
      EditText refineLocationPostcode = rootView.findViewById(id);
      if (refineLocationPostcode == null) {
        break missingId;
      }

      id = R.id.refine_location_save;
      Button refineLocationSave = rootView.findViewById(id);
      if (refineLocationSave == null) {
        break missingId;
      }

      id = R.id.refine_location_street;
      EditText refineLocationStreet = rootView.findViewById(id);
      if (refineLocationStreet == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentRefineAddressBinding((LinearLayout) rootView, addressRefineToolbar,
          refineLocationBuildingOrFlat, refineLocationCity, refineLocationDriverInstructions,
          refineLocationPostcode, refineLocationSave, refineLocationStreet);
    }
    // Converts the numeric id into its resource name in package:type/entry form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
