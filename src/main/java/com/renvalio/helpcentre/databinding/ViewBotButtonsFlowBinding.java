/*
 * Binds the view_bot_buttons_flow layout the same way as the plain buttons binding, except that
 * R.id.ll_buttons_container must resolve to a com.renvalio.widget.FlowLayout. inflate funnels into
 * bind, which casts the root, looks up the one required child and throws with the resource name if
 * it is absent.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;
import com.renvalio.widget.FlowLayout;

public final class ViewBotButtonsFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final FlowLayout llButtonsContainer;

  private ViewBotButtonsFlowBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout chatContainer, @NonNull FlowLayout llButtonsContainer) {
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
  public static ViewBotButtonsFlowBinding bind(@NonNull View rootView) {
    // The same RelativeLayout instance fills both the private root and the public chatContainer.
    // Any other root type throws ClassCastException at this cast.
    RelativeLayout chatContainer = (RelativeLayout) rootView;

    int id = R.id.ll_buttons_container;
    // If a view with this id exists but is not a FlowLayout, the generic findViewById assignment
    // throws ClassCastException rather than the missing-view error below.
    FlowLayout llButtonsContainer = rootView.findViewById(id);
    if (llButtonsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewBotButtonsFlowBinding(chatContainer, chatContainer, llButtonsContainer);
  }

  @NonNull
  public static ViewBotButtonsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotButtonsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bot_buttons_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
