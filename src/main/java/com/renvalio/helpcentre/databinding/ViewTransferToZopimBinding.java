/*
 * Wraps the view_transfer_to_zopim layout: a cancel view, a transfer-to-agent view and a rating
 * bar inside a root LinearLayout, which is also exposed as the bottom-sheet container field.
 * inflate builds the tree and passes it to bind. bind finds the two TextViews and the rating bar
 * by id and takes the container from the root itself. It then either constructs the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewTransferToZopimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btTransferCancel;

  @NonNull
  public final TextView btTransferToAgent;

  /**
   * The same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout rlBottomSheetBotTransferContainer;

  @NonNull
  public final RatingBar rtBotChatRating;

  private ViewTransferToZopimBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btTransferCancel, @NonNull TextView btTransferToAgent,
      @NonNull LinearLayout rlBottomSheetBotTransferContainer, @NonNull RatingBar rtBotChatRating) {
    this.rootView = rootView;
    this.btTransferCancel = btTransferCancel;
    this.btTransferToAgent = btTransferToAgent;
    this.rlBottomSheetBotTransferContainer = rlBottomSheetBotTransferContainer;
    this.rtBotChatRating = rtBotChatRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferToZopimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferToZopimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_transfer_to_zopim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferToZopimBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run cancel, then agent, then rating. The container step between them does no
    // search and leaves id unchanged, so only the three id lookups can cause a break.
    missingId: {
      id = R.id.bt_transfer_cancel;
      TextView btTransferCancel = rootView.findViewById(id);
      if (btTransferCancel == null) {
        break missingId;
      }

      id = R.id.bt_transfer_to_agent;
      TextView btTransferToAgent = rootView.findViewById(id);
      if (btTransferToAgent == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before the rating bar is searched.
      LinearLayout rlBottomSheetBotTransferContainer = (LinearLayout) rootView;

      id = R.id.rt_bot_chat_rating;
      RatingBar rtBotChatRating = rootView.findViewById(id);
      if (rtBotChatRating == null) {
        break missingId;
      }

      // rootView and rlBottomSheetBotTransferContainer are passed as the same LinearLayout.
      return new ViewTransferToZopimBinding((LinearLayout) rootView, btTransferCancel,
          btTransferToAgent, rlBottomSheetBotTransferContainer, rtBotChatRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
