/*
 * View binding for the basket layout. inflate() builds the tree from R.layout.fragment_basket and
 * gives its root to bind(). bind() fetches fourteen required children by id, from basketToolbar to
 * buttonsProgressOverlayView, and returns a binding holding them all. The first lookup that finds
 * nothing ends the search and throws a NullPointerException naming that id, so later views are
 * never checked in that call. The root must be a CoordinatorLayout and is exposed both as
 * getRoot() and as the coordinatorLayout field.
 */
package com.renvalio.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvalio.menu.R;

/**
 * Binding for the basket screen layout, fragment_basket.
 */
public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView; bind() casts the root once for this field and again for
   * the constructor's first argument.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar basketToolbar;

  @NonNull
  public final LinearLayout basketHeader;

  /**
   * Declared as TextView, so the layout's view with this id must be a TextView or a subclass of
   * it. A Button qualifies, since Button extends TextView.
   */
  @NonNull
  public final TextView deliveryButton;

  @NonNull
  public final TextView collectionButton;

  @NonNull
  public final ProgressBar serviceTypeSwitchProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyStateContent;

  @NonNull
  public final Button emptyStateButton;

  @NonNull
  public final FrameLayout progressOverlayView;

  @NonNull
  public final FrameLayout basketFooter;

  @NonNull
  public final FrameLayout checkoutButtonContainer;

  @NonNull
  public final Button checkoutButton;

  /**
   * Declared as a plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View disabledStateClickInterceptor;

  @NonNull
  public final View buttonsProgressOverlayView;

  private FragmentBasketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar basketToolbar,
      @NonNull LinearLayout basketHeader,
      @NonNull TextView deliveryButton,
      @NonNull TextView collectionButton,
      @NonNull ProgressBar serviceTypeSwitchProgress,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout emptyStateContent,
      @NonNull Button emptyStateButton,
      @NonNull FrameLayout progressOverlayView,
      @NonNull FrameLayout basketFooter,
      @NonNull FrameLayout checkoutButtonContainer,
      @NonNull Button checkoutButton,
      @NonNull View disabledStateClickInterceptor,
      @NonNull View buttonsProgressOverlayView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.basketToolbar = basketToolbar;
    this.basketHeader = basketHeader;
    this.deliveryButton = deliveryButton;
    this.collectionButton = collectionButton;
    this.serviceTypeSwitchProgress = serviceTypeSwitchProgress;
    this.recyclerView = recyclerView;
    this.emptyStateContent = emptyStateContent;
    this.emptyStateButton = emptyStateButton;
    this.progressOverlayView = progressOverlayView;
    this.basketFooter = basketFooter;
    this.checkoutButtonContainer = checkoutButtonContainer;
    this.checkoutButton = checkoutButton;
    this.disabledStateClickInterceptor = disabledStateClickInterceptor;
    this.buttonsProgressOverlayView = buttonsProgressOverlayView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and its XML layout parameters
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand when asked, so a given parent
    // still supplies layout parameters either way.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view id the layout lacks.
   */
  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that failed. Java
    // accepts its use after the block because every path to a break assigns it first.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw. The
    // String with the same name further down is a separate local, since labels and variables don't
    // clash.
    missingId: {
    // A root of any other class throws ClassCastException here, before any child is looked up.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    id = R.id.basketToolbar;
    // findChildViewById returns null when no child has the id. Its result is cast to the declared
    // type, so a view of the wrong class under this id throws ClassCastException rather than
    // breaking out.
    Toolbar basketToolbar = ViewBindings.findChildViewById(rootView, id);
    if (basketToolbar == null) {
      break missingId;
    }

    id = R.id.basketHeader;
    LinearLayout basketHeader = ViewBindings.findChildViewById(rootView, id);
    if (basketHeader == null) {
      break missingId;
    }

    id = R.id.deliveryButton;
    TextView deliveryButton = ViewBindings.findChildViewById(rootView, id);
    if (deliveryButton == null) {
      break missingId;
    }

    id = R.id.collectionButton;
    TextView collectionButton = ViewBindings.findChildViewById(rootView, id);
    if (collectionButton == null) {
      break missingId;
    }

    id = R.id.serviceTypeSwitchProgress;
    ProgressBar serviceTypeSwitchProgress = ViewBindings.findChildViewById(rootView, id);
    if (serviceTypeSwitchProgress == null) {
      break missingId;
    }

    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }

    id = R.id.emptyStateContent;
    LinearLayout emptyStateContent = ViewBindings.findChildViewById(rootView, id);
    if (emptyStateContent == null) {
      break missingId;
    }

    id = R.id.emptyStateButton;
    Button emptyStateButton = ViewBindings.findChildViewById(rootView, id);
    if (emptyStateButton == null) {
      break missingId;
    }

    id = R.id.progressOverlayView;
    FrameLayout progressOverlayView = ViewBindings.findChildViewById(rootView, id);
    if (progressOverlayView == null) {
      break missingId;
    }

    id = R.id.basketFooter;
    FrameLayout basketFooter = ViewBindings.findChildViewById(rootView, id);
    if (basketFooter == null) {
      break missingId;
    }

    id = R.id.checkoutButtonContainer;
    FrameLayout checkoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
    if (checkoutButtonContainer == null) {
      break missingId;
    }

    id = R.id.checkoutButton;
    Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
    if (checkoutButton == null) {
      break missingId;
    }

    id = R.id.disabledStateClickInterceptor;
    View disabledStateClickInterceptor = ViewBindings.findChildViewById(rootView, id);
    if (disabledStateClickInterceptor == null) {
      break missingId;
    }

    id = R.id.buttonsProgressOverlayView;
    View buttonsProgressOverlayView = ViewBindings.findChildViewById(rootView, id);
    if (buttonsProgressOverlayView == null) {
      break missingId;
    }

      // Reached only when all fourteen lookups found their views, so every field of the binding is
      // non-null.
      return new FragmentBasketBinding((CoordinatorLayout) rootView, coordinatorLayout, basketToolbar, basketHeader, deliveryButton, collectionButton, serviceTypeSwitchProgress, recyclerView, emptyStateContent, emptyStateButton, progressOverlayView, basketFooter, checkoutButtonContainer, checkoutButton, disabledStateClickInterceptor, buttonsProgressOverlayView);
    }
    // getResourceName gives the package:type/name form, such as a name ending in
    // :id/checkoutButton, so the message names the missing view rather than showing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
