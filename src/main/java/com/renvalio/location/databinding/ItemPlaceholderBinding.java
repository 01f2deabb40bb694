package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;
import com.renvalio.widget.ShimmerLayout;

/**
 * Binding for item_placeholder. The root is a ShimmerLayout and is exposed twice, as getRoot() and
 * as placeholderLayout.
 */
public final class ItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final View addressPlaceholder;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ShimmerLayout placeholderLayout;

  @NonNull
  public final View postcodePlaceholder;

  private ItemPlaceholderBinding(@NonNull ShimmerLayout rootView,
      @NonNull View addressPlaceholder, @NonNull ImageView pinIcon,
      @NonNull ShimmerLayout placeholderLayout, @NonNull View postcodePlaceholder) {
    this.rootView = rootView;
    this.addressPlaceholder = addressPlaceholder;
    this.pinIcon = pinIcon;
    this.placeholderLayout = placeholderLayout;
    this.postcodePlaceholder = postcodePlaceholder;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout class in the specified LayoutInflater.
   */
  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes give no layout params.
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
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the ShimmerLayout root is returned. A parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_placeholder, parent, false);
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
  public static ItemPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so the first missing placeholder view is the one named.
    missingId: {
      id = R.id.addressPlaceholder;
      View addressPlaceholder = rootView.findViewById(id);
      if (addressPlaceholder == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      ImageView pinIcon = rootView.findViewById(id);
      if (pinIcon == null) {
        break missingId;
      }

      // Not looked up, because it is the root. This cast sits between lookups. A non-ShimmerLayout
      // root with pinIcon present fails here with ClassCastException, even when
      // postcodePlaceholder is also missing.
      ShimmerLayout placeholderLayout = (ShimmerLayout) rootView;

      id = R.id.postcodePlaceholder;
      View postcodePlaceholder = rootView.findViewById(id);
      if (postcodePlaceholder == null) {
        break missingId;
      }

      // The same root object fills both the root and the placeholderLayout field.
      return new ItemPlaceholderBinding((ShimmerLayout) rootView, addressPlaceholder, pinIcon,
          placeholderLayout, postcodePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
