/*
 * Binds the error message layout, whose root is itself a ValidationMessageView. inflate inflates
 * the layout and passes the root to bind. bind finds the text view and warning icon under that
 * root and builds the holder, or throws naming the first absent ID. The root is exposed twice, as
 * getRoot and as locationValidationMessage.
 */
package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.location.validation.ValidationMessageView;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final ValidationMessageView rootView;

  /**
   * Same object as rootView; bind fills both from the one cast of the root.
   */
  @NonNull
  public final ValidationMessageView locationValidationMessage;

  @NonNull
  public final TextView locationValidationMessageText;

  @NonNull
  public final ImageView postCodeInvalidWarningIcon;

  private ViewErrorBinding(@NonNull ValidationMessageView rootView,
      @NonNull ValidationMessageView locationValidationMessage,
      @NonNull TextView locationValidationMessageText,
      @NonNull ImageView postCodeInvalidWarningIcon) {
    this.rootView = rootView;
    this.locationValidationMessage = locationValidationMessage;
    this.locationValidationMessageText = locationValidationMessageText;
    this.postCodeInvalidWarningIcon = postCodeInvalidWarningIcon;
  }

  @Override
  @NonNull
  public ValidationMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, when asked for,
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Not looked up, because the root is the message view. The cast throws ClassCastException if
      // the layout's top element is some other type, before any ID check.
      ValidationMessageView locationValidationMessage = (ValidationMessageView) rootView;

      id = R.id.location_validation_message_text;
      TextView locationValidationMessageText = rootView.findViewById(id);
      if (locationValidationMessageText == null) {
        break missingId;
      }

      id = R.id.postCodeInvalidWarningIcon;
      ImageView postCodeInvalidWarningIcon = rootView.findViewById(id);
      if (postCodeInvalidWarningIcon == null) {
        break missingId;
      }

      return new ViewErrorBinding((ValidationMessageView) rootView, locationValidationMessage,
          locationValidationMessageText, postCodeInvalidWarningIcon);
    }
    // id is the last ID tried. For example, it is R.id.postCodeInvalidWarningIcon when the text
    // view was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
