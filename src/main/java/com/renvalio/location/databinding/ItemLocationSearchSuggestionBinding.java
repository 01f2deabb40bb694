package com.renvalio.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalio.location.R;

/**
 * Binding for item_location_search_suggestion. suggestionLayout and the root are the same
 * ConstraintLayout object.
 */
public final class ItemLocationSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ConstraintLayout suggestionLayout;

  @NonNull
  public final TextView suggestionLongAddress;

  @NonNull
  public final TextView suggestionPostCode;

  private ItemLocationSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull ConstraintLayout suggestionLayout,
      @NonNull TextView suggestionLongAddress, @NonNull TextView suggestionPostCode) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.suggestionLayout = suggestionLayout;
    this.suggestionLongAddress = suggestionLongAddress;
    this.suggestionPostCode = suggestionPostCode;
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
  public static ItemLocationSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes give no layout params.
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
  public static ItemLocationSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the root. A parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_location_search_suggestion, parent, false);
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
  public static ItemLocationSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception names the first missing view.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      // No lookup here, because the field is the root itself. This cast runs before the last two
      // lookups. A root of another type therefore throws ClassCastException even if a later view
      // is also missing.
      ConstraintLayout suggestionLayout = (ConstraintLayout) rootView;

      id = R.id.suggestionLongAddress;
      TextView suggestionLongAddress = rootView.findViewById(id);
      if (suggestionLongAddress == null) {
        break missingId;
      }

      id = R.id.suggestionPostCode;
      TextView suggestionPostCode = rootView.findViewById(id);
      if (suggestionPostCode == null) {
        break missingId;
      }

      // The root is passed both as the root and as suggestionLayout.
      return new ItemLocationSearchSuggestionBinding((ConstraintLayout) rootView, imageIcon,
          suggestionLayout, suggestionLongAddress, suggestionPostCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
