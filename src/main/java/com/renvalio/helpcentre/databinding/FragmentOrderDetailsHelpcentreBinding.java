/*
 * Wraps the order-details help layout in typed fields: a LinearLayout holding a title, a
 * description and two chat buttons. inflate produces the root view, optionally adds it to a
 * parent, and passes it to bind. bind resolves the four children by id in a fixed order and stores
 * them in the final fields. A missing child ends the search at once with a NullPointerException
 * that carries the resource name of the id that failed.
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

public final class FragmentOrderDetailsHelpcentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never reassigned, so the reference stays valid as long as the
   * inflated hierarchy does.
   */
  @NonNull
  public final Button buttonChatBot;

  @NonNull
  public final Button buttonLiveChat;

  @NonNull
  public final TextView descriptionHelpOrderDetails;

  @NonNull
  public final TextView titleHelpOrderDetails;

  private FragmentOrderDetailsHelpcentreBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChatBot, @NonNull Button buttonLiveChat,
      @NonNull TextView descriptionHelpOrderDetails, @NonNull TextView titleHelpOrderDetails) {
    this.rootView = rootView;
    this.buttonChatBot = buttonChatBot;
    this.buttonLiveChat = buttonLiveChat;
    this.descriptionHelpOrderDetails = descriptionHelpOrderDetails;
    this.titleHelpOrderDetails = titleHelpOrderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsHelpcentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsHelpcentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent while still returning the root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_order_details_helpcentre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsHelpcentreBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // findViewById searches the root and its descendants. If a layout repeats an id, the first
    // match found is the one bound.
    missingId: {
      id = R.id.button_chat_bot;
      Button buttonChatBot = rootView.findViewById(id);
      if (buttonChatBot == null) {
        break missingId;
      }

      id = R.id.button_live_chat;
      Button buttonLiveChat = rootView.findViewById(id);
      if (buttonLiveChat == null) {
        break missingId;
      }

      id = R.id.description_help_order_details;
      TextView descriptionHelpOrderDetails = rootView.findViewById(id);
      if (descriptionHelpOrderDetails == null) {
        break missingId;
      }

      id = R.id.title_help_order_details;
      TextView titleHelpOrderDetails = rootView.findViewById(id);
      if (titleHelpOrderDetails == null) {
        break missingId;
      }

      // Reaching this point proves all four lookups returned non-null views, which keeps the
      // @NonNull promise on every field.
      return new FragmentOrderDetailsHelpcentreBinding((LinearLayout) rootView, buttonChatBot,
          buttonLiveChat, descriptionHelpOrderDetails, titleHelpOrderDetails);
    }
    // Example: with button_live_chat absent, button_chat_bot is found, id is then set to
    // button_live_chat, the lookup returns null, and the break lands here with that id, so its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
