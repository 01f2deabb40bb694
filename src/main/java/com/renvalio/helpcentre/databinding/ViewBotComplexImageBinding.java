/*
 * Binds the view_bot_complex_image layout by holding its RelativeLayout root and the ImageView
 * under R.id.iv_bot_image. bind casts the root, requires that single child and throws
 * NullPointerException with the resource name when it is absent. Both inflate overloads hand the
 * inflated view to bind.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewBotComplexImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final ImageView ivBotImage;

  private ViewBotComplexImageBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout chatContainer, @NonNull ImageView ivBotImage) {
    this.root = root;
    this.chatContainer = chatContainer;
    this.ivBotImage = ivBotImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBotComplexImageBinding bind(@NonNull View rootView) {
    // The root is stored twice, as root and as chatContainer. A root of another type throws
    // ClassCastException before the image is looked up.
    RelativeLayout chatContainer = (RelativeLayout) rootView;

    int id = R.id.iv_bot_image;
    // A view with this id that is not an ImageView causes ClassCastException on assignment rather
    // than the missing-view error.
    ImageView ivBotImage = rootView.findViewById(id);
    if (ivBotImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewBotComplexImageBinding(chatContainer, chatContainer, ivBotImage);
  }

  @NonNull
  public static ViewBotComplexImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotComplexImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bot_complex_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
