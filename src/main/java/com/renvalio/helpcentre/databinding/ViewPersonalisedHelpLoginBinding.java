/*
 * Wraps the view_personalised_help_login layout, exposing its log-in button, header title and body
 * text as typed fields alongside the root LinearLayout. inflate creates the tree and hands it to
 * bind. bind finds the three children by id in a fixed order, then either constructs the binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewPersonalisedHelpLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogIn;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvText;

  private ViewPersonalisedHelpLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLogIn,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btLogIn = btLogIn;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalisedHelpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalisedHelpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params for the root. When attachToParent is true, the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_personalised_help_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalisedHelpLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookup order is bt_log_in, tv_header_title, tv_text, and id is overwritten before each
    // search. So if only tv_text is missing, the message names tv_text after the first two were
    // found.
    missingId: {
      id = R.id.bt_log_in;
      Button btLogIn = rootView.findViewById(id);
      if (btLogIn == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPersonalisedHelpLoginBinding((LinearLayout) rootView, btLogIn, tvHeaderTitle,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
