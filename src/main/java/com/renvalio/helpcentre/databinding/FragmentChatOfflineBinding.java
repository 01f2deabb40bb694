/*
 * Binds the fragment_chat_offline layout, whose LinearLayout root must contain a TextView with ID
 * tv_chat_offline_message. inflate passes the new root to bind. bind throws a NullPointerException
 * carrying that ID's resource name if the TextView is missing, and a ClassCastException if the
 * root is not a LinearLayout.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class FragmentChatOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatOfflineMessage;

  private FragmentChatOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatOfflineMessage) {
    this.rootView = rootView;
    this.tvChatOfflineMessage = tvChatOfflineMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; it must be non-null when attachToParent
    // is true, since the view is then added to it.
    View root = inflater.inflate(R.layout.fragment_chat_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_chat_offline_message;
      TextView tvChatOfflineMessage = rootView.findViewById(id);
      if (tvChatOfflineMessage == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a missing text view is reported before
      // a wrong root type.
      return new FragmentChatOfflineBinding((LinearLayout) rootView, tvChatOfflineMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
