/*
 * Holds references to the views of the menu_search layout and builds them in the same way as the
 * landing page binding. inflate inflates the layout, adds the root to a parent if asked, and
 * passes it to bind. bind requires the root to be a CoordinatorLayout plus six child views, and
 * throws a NullPointerException naming the first one absent in lookup order.
 */
package com.renvalio.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvalio.menu.R;
import com.renvalio.menu.ui.widget.BasketTray;

/**
 * Binding for the menu search screen layout, menu_search.
 */
public final class MenuSearchBinding implements ViewBinding {
  /**
   * The cast root, the same object as coordinatorLayout, and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final Button closeSearchButton;

  /**
   * Looked up by the id basketTrayView, which differs from the basketTray id that the landing page
   * binding requires.
   */
  @NonNull
  public final BasketTray basketTrayView;

  private MenuSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar toolbar,
      @NonNull SearchView searchView,
      @NonNull RecyclerView searchRecyclerView,
      @NonNull LinearLayout emptyStateContainer,
      @NonNull Button closeSearchButton,
      @NonNull BasketTray basketTrayView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.searchRecyclerView = searchRecyclerView;
    this.emptyStateContainer = emptyStateContainer;
    this.closeSearchButton = closeSearchButton;
    this.basketTrayView = basketTrayView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here. The root is added below only when attachToParent is true,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.menu_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view id the layout lacks.
   */
  @NonNull
  public static MenuSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks out of this block with id still set to the failed lookup, and
    // only full success returns from inside it.
    missingId: {
    // A root of another class throws ClassCastException here, before any child is looked up.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    id = R.id.toolbar;
    // Null means no view under the root has this id. A view with the id but of another class
    // throws ClassCastException on assignment instead.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.searchView;
    SearchView searchView = ViewBindings.findChildViewById(rootView, id);
    if (searchView == null) {
      break missingId;
    }

    id = R.id.searchRecyclerView;
    RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (searchRecyclerView == null) {
      break missingId;
    }

    id = R.id.emptyStateContainer;
    LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
    if (emptyStateContainer == null) {
      break missingId;
    }

    id = R.id.closeSearchButton;
    Button closeSearchButton = ViewBindings.findChildViewById(rootView, id);
    if (closeSearchButton == null) {
      break missingId;
    }

    id = R.id.basketTrayView;
    BasketTray basketTrayView = ViewBindings.findChildViewById(rootView, id);
    if (basketTrayView == null) {
      break missingId;
    }

      // The root is cast again for rootView, so getRoot and coordinatorLayout refer to one object.
      return new MenuSearchBinding((CoordinatorLayout) rootView, coordinatorLayout, toolbar, searchView, searchRecyclerView, emptyStateContainer, closeSearchButton, basketTrayView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
