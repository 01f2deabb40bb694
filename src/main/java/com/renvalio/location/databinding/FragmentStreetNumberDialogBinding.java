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

/**
 * Binding for fragment_street_number_dialog. The two buttons and the number field are non-null
 * because bind checks each one before construction.
 */
public final class FragmentStreetNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText streetNumEditText;

  private FragmentStreetNumberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button okButton,
      @NonNull EditText streetNumEditText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.streetNumEditText = streetNumEditText;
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
  public static FragmentStreetNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentStreetNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout root is returned. When attaching, the parent still supplies
    // layout params, and the view is added once below.
    View root = inflater.inflate(R.layout.fragment_street_number_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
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
  public static FragmentStreetNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If several views are missing, the exception names the first in
    // the order cancel, OK, street number.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.street_num_edit_text;
      EditText streetNumEditText = rootView.findViewById(id);
      if (streetNumEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentStreetNumberDialogBinding((LinearLayout) rootView, cancelButton, okButton,
          streetNumEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
