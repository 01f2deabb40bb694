/*
 * Binds the fragment_bot_rate_bottom_menu layout, a LinearLayout root holding two Buttons,
 * rate_chat_no and rate_chat_yes. bind finds both below the root and throws a NullPointerException
 * naming the first one absent. The root itself fills both rootView and fragmentBotRateBottomMenu.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class FragmentBotRateBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentBotRateBottomMenu;

  @NonNull
  public final Button rateChatNo;

  @NonNull
  public final Button rateChatYes;

  private FragmentBotRateBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentBotRateBottomMenu, @NonNull Button rateChatNo,
      @NonNull Button rateChatYes) {
    this.rootView = rootView;
    this.fragmentBotRateBottomMenu = fragmentBotRateBottomMenu;
    this.rateChatNo = rateChatNo;
    this.rateChatYes = rateChatYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotRateBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotRateBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params while inflating; it is added to below when
    // attachToParent is true, so it must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_bot_rate_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotRateBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup and sets no id; id is still assigned at every break,
      // because each break follows an id assignment. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout fragmentBotRateBottomMenu = (LinearLayout) rootView;

      id = R.id.rate_chat_no;
      Button rateChatNo = rootView.findViewById(id);
      if (rateChatNo == null) {
        break missingId;
      }

      id = R.id.rate_chat_yes;
      Button rateChatYes = rootView.findViewById(id);
      if (rateChatYes == null) {
        break missingId;
      }

      return new FragmentBotRateBottomMenuBinding((LinearLayout) rootView,
          fragmentBotRateBottomMenu, rateChatNo, rateChatYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
