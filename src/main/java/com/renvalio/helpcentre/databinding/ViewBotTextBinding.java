/*
 * Holds the views of the bot text message layout: an avatar icon, a linear text container, the
 * message text and a state text, plus the RelativeLayout root. inflate builds the layout and
 * passes it to bind, which finds each child by ID and throws an exception naming the first one
 * that is missing.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewBotTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind does not look it up by ID.
   */
  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final ImageView ivAvatarIcon;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final TextView tvBotText;

  @NonNull
  public final TextView tvTextState;

  private ViewBotTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatContainer, @NonNull ImageView ivAvatarIcon,
      @NonNull LinearLayout llTextContainer, @NonNull TextView tvBotText,
      @NonNull TextView tvTextState) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.ivAvatarIcon = ivAvatarIcon;
    this.llTextContainer = llTextContainer;
    this.tvBotText = tvBotText;
    this.tvTextState = tvTextState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBotTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; attaching is a separate addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bot_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBotTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed. For example, when ll_text_container is
    // missing, the iv_avatar_icon lookup succeeds and id stays R.id.ll_text_container.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child can be reported.
      RelativeLayout chatContainer = (RelativeLayout) rootView;

      id = R.id.iv_avatar_icon;
      ImageView ivAvatarIcon = rootView.findViewById(id);
      if (ivAvatarIcon == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = rootView.findViewById(id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_bot_text;
      TextView tvBotText = rootView.findViewById(id);
      if (tvBotText == null) {
        break missingId;
      }

      id = R.id.tv_text_state;
      TextView tvTextState = rootView.findViewById(id);
      if (tvTextState == null) {
        break missingId;
      }

      return new ViewBotTextBinding((RelativeLayout) rootView, chatContainer, ivAvatarIcon,
          llTextContainer, tvBotText, tvTextState);
    }
    // Turns the recorded ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
