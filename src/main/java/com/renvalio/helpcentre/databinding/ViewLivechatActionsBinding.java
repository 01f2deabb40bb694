/*
 * Binds the view_livechat_actions layout, which is a single Button acting as both root and
 * rate-chat button, so no id lookups are needed. inflate creates the button and passes it to bind,
 * which rejects null and stores the same Button in both fields.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewLivechatActionsBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same object as rootView; a click listener set here is set on the root.
   */
  @NonNull
  public final Button buttonRateChat;

  private ViewLivechatActionsBinding(@NonNull Button rootView, @NonNull Button buttonRateChat) {
    this.rootView = rootView;
    this.buttonRateChat = buttonRateChat;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivechatActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivechatActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater so bind receives the Button itself rather than
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_livechat_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivechatActionsBinding bind(@NonNull View rootView) {
    // With no findViewById call, this is the only guard against a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a Button; any other view type throws ClassCastException here.
    Button buttonRateChat = (Button) rootView;

    return new ViewLivechatActionsBinding((Button) rootView, buttonRateChat);
  }
}
