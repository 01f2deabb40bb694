/*
 * Wraps the view_welcome_block layout, exposing a need-help TextView and a welcome-message
 * TextView under a root RelativeLayout. inflate builds the tree from the layout resource, and bind
 * looks up tv_need_help and then tv_welcome_message by id. bind builds the binding when both are
 * found; otherwise it throws a NullPointerException naming the id it stopped on.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewWelcomeBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvWelcomeMessage;

  private ViewWelcomeBlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNeedHelp,
      @NonNull TextView tvWelcomeMessage) {
    this.rootView = rootView;
    this.tvNeedHelp = tvNeedHelp;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelcomeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelcomeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends layout params. When attachToParent is true, the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_welcome_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelcomeBlockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If tv_need_help is missing, the break happens before tv_welcome_message is searched, so the
    // message names only the first id.
    missingId: {
      id = R.id.tv_need_help;
      TextView tvNeedHelp = rootView.findViewById(id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_welcome_message;
      TextView tvWelcomeMessage = rootView.findViewById(id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ViewWelcomeBlockBinding((RelativeLayout) rootView, tvNeedHelp, tvWelcomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
