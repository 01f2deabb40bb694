/*
 * Binds the fragment_bot_chat layout: a swipe-refresh container, a RecyclerView, an input row with
 * an AppCompatEditText and an ImageView, a progress LinearLayout, and a nested
 * ViewBotActionsBinding for the action_button_livechat subtree. inflate produces the tree and
 * passes its root to bind. bind checks every view lookup before calling the private constructor,
 * so the first missing ID aborts with a NullPointerException and no instance is created. rootView
 * and containerOrderRoot refer to the same root FrameLayout.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class FragmentBotChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose root is the view found under R.id.action_button_livechat; views inside
   * that subtree are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ViewBotActionsBinding actionButtonLivechat;

  @NonNull
  public final FrameLayout containerOrderRoot;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final AppCompatEditText etBotChat;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final LinearLayout rlBotContainer;

  @NonNull
  public final LinearLayout rlInputContainer;

  @NonNull
  public final RecyclerView rvBotList;

  @NonNull
  public final SwipeRefreshLayout srlBotChatContainer;

  private FragmentBotChatBinding(@NonNull FrameLayout rootView,
      @NonNull ViewBotActionsBinding actionButtonLivechat,
      @NonNull FrameLayout containerOrderRoot, @NonNull LinearLayout containerProgress,
      @NonNull AppCompatEditText etBotChat, @NonNull ImageView ivSendMessage,
      @NonNull LinearLayout rlBotContainer, @NonNull LinearLayout rlInputContainer,
      @NonNull RecyclerView rvBotList, @NonNull SwipeRefreshLayout srlBotChatContainer) {
    this.rootView = rootView;
    this.actionButtonLivechat = actionButtonLivechat;
    this.containerOrderRoot = containerOrderRoot;
    this.containerProgress = containerProgress;
    this.etBotChat = etBotChat;
    this.ivSendMessage = ivSendMessage;
    this.rlBotContainer = rlBotContainer;
    this.rlInputContainer = rlInputContainer;
    this.rvBotList = rvBotList;
    this.srlBotChatContainer = srlBotChatContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the view is added to parent below only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bot_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotChatBinding bind(@NonNull View rootView) {
    // The labelled block acts as a single failure exit: each failed lookup breaks out with id
    // still set to that lookup, which skips the return and reaches the one throw that serves all
    // eight lookups.
    int id;
    missingId: {
      id = R.id.action_button_livechat;
      View actionButtonLivechat = rootView.findViewById(id);
      if (actionButtonLivechat == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything it throws surfaces ahead of a missing
      // ID later in this method.
      ViewBotActionsBinding binding_actionButtonLivechat = ViewBotActionsBinding.bind(actionButtonLivechat);

      // The root is cast rather than looked up, so id is not updated here; a root that is not a
      // FrameLayout throws ClassCastException instead of the missing-view exception.
      FrameLayout containerOrderRoot = (FrameLayout) rootView;

      id = R.id.container_progress;
      LinearLayout containerProgress = rootView.findViewById(id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.et_bot_chat;
      AppCompatEditText etBotChat = rootView.findViewById(id);
      if (etBotChat == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      ImageView ivSendMessage = rootView.findViewById(id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.rl_bot_container;
      LinearLayout rlBotContainer = rootView.findViewById(id);
      if (rlBotContainer == null) {
        break missingId;
      }

      id = R.id.rl_input_container;
      LinearLayout rlInputContainer = rootView.findViewById(id);
      if (rlInputContainer == null) {
        break missingId;
      }

      id = R.id.rv_bot_list;
      RecyclerView rvBotList = rootView.findViewById(id);
      if (rvBotList == null) {
        break missingId;
      }

      id = R.id.srl_bot_chat_container;
      SwipeRefreshLayout srlBotChatContainer = rootView.findViewById(id);
      if (srlBotChatContainer == null) {
        break missingId;
      }

      return new FragmentBotChatBinding((FrameLayout) rootView, binding_actionButtonLivechat,
          containerOrderRoot, containerProgress, etBotChat, ivSendMessage, rlBotContainer,
          rlInputContainer, rvBotList, srlBotChatContainer);
    }
    // For example, if et_bot_chat is absent, the lookups for action_button_livechat and
    // container_progress succeed, id is R.id.et_bot_chat at the break, and the message ends in
    // id/et_bot_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
