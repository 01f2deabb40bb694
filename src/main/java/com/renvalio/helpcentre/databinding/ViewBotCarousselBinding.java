/*
 * Binds the view_bot_caroussel layout, whose root view is itself a RecyclerView. There are no
 * child lookups, so bind only rejects a null view and casts it. Both inflate overloads go through
 * bind.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewBotCarousselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerViewThumbnail;

  private ViewBotCarousselBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerViewThumbnail) {
    this.root = root;
    this.recyclerViewThumbnail = recyclerViewThumbnail;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ViewBotCarousselBinding bind(@NonNull View rootView) {
    // Under Java nullness this explicit check is the only guard against a null view, and the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the RecyclerView, so root and recyclerViewThumbnail are one object. Any other
    // view type throws ClassCastException here.
    RecyclerView recyclerViewThumbnail = (RecyclerView) rootView;
    return new ViewBotCarousselBinding((RecyclerView) rootView, recyclerViewThumbnail);
  }

  @NonNull
  public static ViewBotCarousselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotCarousselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching with a null parent and attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_bot_caroussel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
