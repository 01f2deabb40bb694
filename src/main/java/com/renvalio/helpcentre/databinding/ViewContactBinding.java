/*
 * Holds typed references to the view_contact layout, a LinearLayout root with four buttons and one
 * text view, each found by id. The inflate overloads create the tree and pass it to bind, which
 * checks the five ids in order and either returns a full binding or throws naming the first id it
 * could not find.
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

public final class ViewContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the first id checked in bind, whose resource name differs from this field's name;
   * renaming the field does not change which layout view it binds to.
   */
  @NonNull
  public final Button btCallRenvaLio;

  @NonNull
  public final Button btEmailHelpers;

  @NonNull
  public final Button btLivechat;

  @NonNull
  public final Button buttonChatToBot;

  @NonNull
  public final TextView contactText;

  private ViewContactBinding(@NonNull LinearLayout rootView, @NonNull Button btCallRenvaLio,
      @NonNull Button btEmailHelpers, @NonNull Button btLivechat, @NonNull Button buttonChatToBot,
      @NonNull TextView contactText) {
    this.rootView = rootView;
    this.btCallRenvaLio = btCallRenvaLio;
    this.btEmailHelpers = btEmailHelpers;
    this.btLivechat = btLivechat;
    this.buttonChatToBot = buttonChatToBot;
    this.contactText = contactText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView rather than through the inflater, so the returned binding's root is
   * the inflated LinearLayout and not parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; its cast happens in the constructor call, so a wrong root
   * type only fails after all five lookups succeed.
   */
  @NonNull
  public static ViewContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_call_just_eat;
      Button btCallRenvaLio = rootView.findViewById(id);
      if (btCallRenvaLio == null) {
        break missingId;
      }

      id = R.id.bt_email_helpers;
      Button btEmailHelpers = rootView.findViewById(id);
      if (btEmailHelpers == null) {
        break missingId;
      }

      id = R.id.bt_livechat;
      Button btLivechat = rootView.findViewById(id);
      if (btLivechat == null) {
        break missingId;
      }

      id = R.id.button_chat_to_bot;
      Button buttonChatToBot = rootView.findViewById(id);
      if (buttonChatToBot == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      return new ViewContactBinding((LinearLayout) rootView, btCallRenvaLio, btEmailHelpers,
          btLivechat, buttonChatToBot, contactText);
    }
    // The message names the view whose lookup broke out, for example contact_text when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
