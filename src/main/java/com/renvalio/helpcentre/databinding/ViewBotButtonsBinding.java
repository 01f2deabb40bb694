/*
 * Wraps the view_bot_buttons layout by holding its RelativeLayout root and the LinearLayout found
 * under R.id.ll_buttons_container. Both inflate overloads end in bind, so a freshly inflated view
 * and an existing view go through the same cast and lookup checks.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewBotButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final LinearLayout llButtonsContainer;

  private ViewBotButtonsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout chatContainer, @NonNull LinearLayout llButtonsContainer) {
    this.root = root;
    this.chatContainer = chatContainer;
    this.llButtonsContainer = llButtonsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBotButtonsBinding bind(@NonNull View rootView) {
    // The root doubles as chatContainer, so root and chatContainer are one object. A root that is
    // not a RelativeLayout fails here with ClassCastException, before the child lookup.
    RelativeLayout chatContainer = (RelativeLayout) rootView;

    int id = R.id.ll_buttons_container;
    LinearLayout llButtonsContainer = rootView.findViewById(id);
    if (llButtonsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName turns the int id into its resource name, so the message names the id from
      // the layout rather than a raw number.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewBotButtonsBinding(chatContainer, chatContainer, llButtonsContainer);
  }

  @NonNull
  public static ViewBotButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params; the
    // view is added below only on request. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_bot_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
