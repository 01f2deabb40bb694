/*
 * Binds the view_bot_card_phone_call layout by holding its RelativeLayout root and the Button
 * under R.id.tv_phone_action_button. bind casts the root, performs the one required lookup and
 * throws with the resource name if the button is absent. Both inflate overloads feed their
 * inflated view into bind.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewBotCardPhoneCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final Button tvPhoneActionButton;

  private ViewBotCardPhoneCallBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout chatContainer, @NonNull Button tvPhoneActionButton) {
    this.root = root;
    this.chatContainer = chatContainer;
    this.tvPhoneActionButton = tvPhoneActionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBotCardPhoneCallBinding bind(@NonNull View rootView) {
    // The root is used as chatContainer too, so both fields point at one view. A root of another
    // type throws ClassCastException before the button is looked up.
    RelativeLayout chatContainer = (RelativeLayout) rootView;

    int id = R.id.tv_phone_action_button;
    // A view with this id that is not a Button throws ClassCastException on assignment instead of
    // the missing-view error.
    Button tvPhoneActionButton = rootView.findViewById(id);
    if (tvPhoneActionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewBotCardPhoneCallBinding(chatContainer, chatContainer, tvPhoneActionButton);
  }

  @NonNull
  public static ViewBotCardPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotCardPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bot_card_phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
