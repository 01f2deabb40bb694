/*
 * Binds the view_contact_by_chapi layout, whose LinearLayout root also serves as the buttons
 * container and holds one text view found by id. inflate builds the tree and calls bind, which
 * needs only the contact_text lookup to succeed.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewContactByChapiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactText;

  /**
   * Same object as rootView, so views added to this container are added directly to the root.
   */
  @NonNull
  public final LinearLayout llButtonsContainer;

  private ViewContactByChapiBinding(@NonNull LinearLayout rootView, @NonNull TextView contactText,
      @NonNull LinearLayout llButtonsContainer) {
    this.rootView = rootView;
    this.contactText = contactText;
    this.llButtonsContainer = llButtonsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactByChapiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactByChapiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater so the inflated root, not parent, reaches bind;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_contact_by_chapi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactByChapiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contact_text;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      // No id lookup: the root itself is used, so the layout root must be a LinearLayout or this
      // cast throws ClassCastException.
      LinearLayout llButtonsContainer = (LinearLayout) rootView;

      return new ViewContactByChapiBinding((LinearLayout) rootView, contactText,
          llButtonsContainer);
    }
    // contact_text is the only lookup that can break out, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
