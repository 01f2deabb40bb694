/*
 * View binding for the category layout. inflate() builds the view tree from R.layout.category and
 * gives the root to bind(). bind() fetches seven required children by id, in field order, and
 * returns a binding holding them all. It stops at the first child missing and throws, naming that
 * id. The root itself must be a CoordinatorLayout and is exposed both through getRoot() and
 * through the coordinatorLayout field.
 */
package com.renvalio.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvalio.menu.R;
import com.renvalio.menu.ui.widget.BasketTray;

/**
 * Binding for the menu category screen layout, category.
 */
public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar categoryToolbar;

  @NonNull
  public final TextView categoryOffer;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView allergyInformation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BasketTray basketTray;

  private CategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar categoryToolbar,
      @NonNull TextView categoryOffer,
      @NonNull TextView categoryDescription,
      @NonNull View descriptionDivider,
      @NonNull TextView allergyInformation,
      @NonNull RecyclerView recyclerView,
      @NonNull BasketTray basketTray) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.categoryToolbar = categoryToolbar;
    this.categoryOffer = categoryOffer;
    this.categoryDescription = categoryDescription;
    this.descriptionDivider = descriptionDivider;
    this.allergyInformation = allergyInformation;
    this.recyclerView = recyclerView;
    this.basketTray = basketTray;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-based layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still lets the parent
    // supply layout parameters. attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view id the layout lacks.
   */
  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so when a check breaks out, id still names the view that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below. The label
    // and the later local of the same name don't clash.
    missingId: {
    // A root of any other class throws ClassCastException here, before any lookup.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    id = R.id.categoryToolbar;
    // The result is cast to the declared type, so a view of another class under this id throws
    // ClassCastException here.
    Toolbar categoryToolbar = ViewBindings.findChildViewById(rootView, id);
    if (categoryToolbar == null) {
      break missingId;
    }

    id = R.id.categoryOffer;
    TextView categoryOffer = ViewBindings.findChildViewById(rootView, id);
    if (categoryOffer == null) {
      break missingId;
    }

    id = R.id.categoryDescription;
    TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
    if (categoryDescription == null) {
      break missingId;
    }

    id = R.id.descriptionDivider;
    View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
    if (descriptionDivider == null) {
      break missingId;
    }

    id = R.id.allergyInformation;
    TextView allergyInformation = ViewBindings.findChildViewById(rootView, id);
    if (allergyInformation == null) {
      break missingId;
    }

    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }

    id = R.id.basketTray;
    BasketTray basketTray = ViewBindings.findChildViewById(rootView, id);
    if (basketTray == null) {
      break missingId;
    }

      return new CategoryBinding((CoordinatorLayout) rootView, coordinatorLayout, categoryToolbar, categoryOffer, categoryDescription, descriptionDivider, allergyInformation, recyclerView, basketTray);
    }
    // getResourceName gives the full package:type/name form, so the message reads as a name ending
    // in id/basketTray rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
