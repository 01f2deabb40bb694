/*
 * Binds the dialog_request_location_on_launch layout to typed public fields: a ScrollView root
 * with eight required children, which are a ConstraintLayout, two FrameLayouts, two Buttons, an
 * ImageView and two TextViews. Both inflate overloads produce the tree and pass it to bind. bind
 * walks the eight ids in a fixed order and throws a NullPointerException with the resource name of
 * the first missing view. Unlike the activity bindings, the root is held only in the private
 * rootView field and reached through getRoot.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;

public final class DialogRequestLocationOnLaunchBinding implements ViewBinding {
  /**
   * The only reference to the root; there is no public duplicate, so callers use getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout locateMeView;

  @NonNull
  public final FrameLayout slicedHeadImage;

  @NonNull
  public final Button useLocationButton;

  @NonNull
  public final ImageView useLocationImageView;

  @NonNull
  public final FrameLayout useLocationProgress;

  @NonNull
  public final TextView useLocationTextView;

  @NonNull
  public final Button usePostCodeButton;

  @NonNull
  public final TextView whereTextView;

  private DialogRequestLocationOnLaunchBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout locateMeView, @NonNull FrameLayout slicedHeadImage,
      @NonNull Button useLocationButton, @NonNull ImageView useLocationImageView,
      @NonNull FrameLayout useLocationProgress, @NonNull TextView useLocationTextView,
      @NonNull Button usePostCodeButton, @NonNull TextView whereTextView) {
    this.rootView = rootView;
    this.locateMeView = locateMeView;
    this.slicedHeadImage = slicedHeadImage;
    this.useLocationButton = useLocationButton;
    this.useLocationImageView = useLocationImageView;
    this.useLocationProgress = useLocationProgress;
    this.useLocationTextView = useLocationTextView;
    this.usePostCodeButton = usePostCodeButton;
    this.whereTextView = whereTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestLocationOnLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestLocationOnLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the flag is applied by hand below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_request_location_on_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestLocationOnLaunchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // A worked case: if useLocationImageView and whereTextView are both absent, the fourth check
    // breaks first and the message names useLocationImageView. The later lookups never run.
    missingId: {
      id = R.id.locateMeView;
      ConstraintLayout locateMeView = (ConstraintLayout) rootView.findViewById(id);
      if (locateMeView == null) {
        break missingId;
      }

      id = R.id.slicedHeadImage;
      FrameLayout slicedHeadImage = (FrameLayout) rootView.findViewById(id);
      if (slicedHeadImage == null) {
        break missingId;
      }

      id = R.id.useLocationButton;
      Button useLocationButton = (Button) rootView.findViewById(id);
      if (useLocationButton == null) {
        break missingId;
      }

      id = R.id.useLocationImageView;
      ImageView useLocationImageView = (ImageView) rootView.findViewById(id);
      if (useLocationImageView == null) {
        break missingId;
      }

      id = R.id.useLocationProgress;
      FrameLayout useLocationProgress = (FrameLayout) rootView.findViewById(id);
      if (useLocationProgress == null) {
        break missingId;
      }

      id = R.id.useLocationTextView;
      TextView useLocationTextView = (TextView) rootView.findViewById(id);
      if (useLocationTextView == null) {
        break missingId;
      }

      id = R.id.usePostCodeButton;
      Button usePostCodeButton = (Button) rootView.findViewById(id);
      if (usePostCodeButton == null) {
        break missingId;
      }

      id = R.id.whereTextView;
      TextView whereTextView = (TextView) rootView.findViewById(id);
      if (whereTextView == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the root is another type, so bind must
      // be given this dialog's root and not an arbitrary view.
      return new DialogRequestLocationOnLaunchBinding((ScrollView) rootView, locateMeView,
          slicedHeadImage, useLocationButton, useLocationImageView, useLocationProgress,
          useLocationTextView, usePostCodeButton, whereTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
