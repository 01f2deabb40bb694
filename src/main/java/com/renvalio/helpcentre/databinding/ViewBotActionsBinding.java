/*
 * Wraps the bot actions layout, a FrameLayout holding one TextView that offers a chat with a
 * person. inflate produces the root and passes it to bind. bind finds that single child by id and
 * builds the binding, or throws a NullPointerException naming the id if it is absent.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewBotActionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView even though it acts as a button, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView buttonChatWithHuman;

  private ViewBotActionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonChatWithHuman) {
    this.rootView = rootView;
    this.buttonChatWithHuman = buttonChatWithHuman;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBotActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is returned and then attached below if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bot_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBotActionsBinding bind(@NonNull View rootView) {
    // If the view is missing, id keeps its resource id for the error message.
    int id;
    // With a single child to check, the label only ever breaks out for button_chat_with_human.
    missingId: {
      id = R.id.button_chat_with_human;
      TextView buttonChatWithHuman = rootView.findViewById(id);
      if (buttonChatWithHuman == null) {
        break missingId;
      }

      return new ViewBotActionsBinding((FrameLayout) rootView, buttonChatWithHuman);
    }
    // Example: a layout without button_chat_with_human reaches this point with id still set to
    // that id, and the message ends with the name in the form package:id/button_chat_with_human.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
