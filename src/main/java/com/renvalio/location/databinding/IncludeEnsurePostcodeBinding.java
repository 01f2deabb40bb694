package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;

/**
 * Binding for include_ensure_postcode, exposing only its postcode field. The root's type must stay
 * a LinearLayout to match the cast in bind.
 */
public final class IncludeEnsurePostcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputPostcode;

  private IncludeEnsurePostcodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputPostcode) {
    this.rootView = rootView;
    this.inputPostcode = inputPostcode;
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
  public static IncludeEnsurePostcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params.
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
  public static IncludeEnsurePostcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to keep the layout root as the result. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.include_ensure_postcode, parent, false);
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
  public static IncludeEnsurePostcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_postcode;
      EditText inputPostcode = rootView.findViewById(id);
      if (inputPostcode == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing field is reported before a wrong root type.
      return new IncludeEnsurePostcodeBinding((LinearLayout) rootView, inputPostcode);
    }
    // With a single lookup, this is reached only when input_postcode is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
