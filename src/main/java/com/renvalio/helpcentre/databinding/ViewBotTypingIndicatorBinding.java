/*
 * Binds the bot typing indicator row: a LinearLayout root holding an avatar image and a
 * TypingIndicatorView. bind finds the avatar first and then the indicator, and throws a
 * NullPointerException naming the first one it cannot find. inflate passes a freshly inflated
 * layout to bind.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;
import com.zopim.android.sdk.chatlog.view.TypingIndicatorView;

public final class ViewBotTypingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TypingIndicatorView typingIndicator;

  private ViewBotTypingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarIcon, @NonNull TypingIndicatorView typingIndicator) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.typingIndicator = typingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBotTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching happens through addView when
    // it is requested.
    View root = inflater.inflate(R.layout.view_bot_typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBotTypingIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With two lookups, id ends as R.id.avatar_icon when the avatar is absent, and as
    // R.id.typing_indicator when only the indicator is absent.
    missingId: {
      id = R.id.avatar_icon;
      ImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.typing_indicator;
      // The view under this ID must be a TypingIndicatorView, otherwise the assignment throws
      // ClassCastException.
      TypingIndicatorView typingIndicator = rootView.findViewById(id);
      if (typingIndicator == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type is detected last.
      return new ViewBotTypingIndicatorBinding((LinearLayout) rootView, avatarIcon,
          typingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
