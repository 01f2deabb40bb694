/*
 * Holds direct references to the views of the menu landing page layout, so callers reach them
 * without their own lookups. Either inflate overload inflates fragment_menu_landing_page and hands
 * the root to bind, which can also be called on a root that was inflated elsewhere. bind looks up
 * each required child by id in a fixed order, stops at the first one absent and throws naming it,
 * and otherwise passes every view it found to the private constructor. The resulting object only
 * stores these references and keeps no other state, so it stays valid as long as that view tree
 * does.
 */
package com.renvalio.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvalio.menu.R;
import com.renvalio.menu.ui.widget.BasketTray;

/**
 * Binding for the menu landing page layout, fragment_menu_landing_page.
 */
public final class MenuLandingPageBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, because bind passes the cast root for both. It is
   * private so that callers get it through getRoot, which returns it already typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by id: it is the layout's root itself, so it is never a different view from the
   * one getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar menuToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout landingHeaderContainer;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ImageView restaurantIconImageView;

  @NonNull
  public final TextView restaurantNameText;

  @NonNull
  public final TextView newBadge;

  @NonNull
  public final ImageView restaurantInfoButton;

  @NonNull
  public final TextView cuisinesText;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingAverageText;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final TextView restaurantTagText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView firstOfferText;

  @NonNull
  public final TextView secondOfferText;

  @NonNull
  public final TextView thirdOfferText;

  @NonNull
  public final LinearLayout noticeCard;

  @NonNull
  public final TextView noticeCardTitle;

  @NonNull
  public final TextView noticeCardDescription;

  @NonNull
  public final LinearLayout serviceInfoContainer;

  @NonNull
  public final TextView serviceTypeText;

  @NonNull
  public final TextView serviceSwitchText;

  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final ImageView deliveryFeeInfoIcon;

  @NonNull
  public final TextView minimumOrderText;

  @NonNull
  public final TextView orderNowForLaterText;

  @NonNull
  public final ProgressBar serviceInfoLoading;

  @NonNull
  public final Button allergensButton;

  @NonNull
  public final RecyclerView dishShowcaseList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar deepLinkProgress;

  /**
   * A widget from this app's own ui.widget package rather than a platform view, but bind requires
   * it in the same way as each of the other views.
   */
  @NonNull
  public final BasketTray basketTray;

  /**
   * Private, so an instance can only come from bind or inflate, and those pass a view here only
   * after it was found. The arguments follow the same order as the fields and as the lookups in
   * bind.
   */
  private MenuLandingPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar menuToolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout landingHeaderContainer,
      @NonNull ImageView expandedImage,
      @NonNull ImageView restaurantIconImageView,
      @NonNull TextView restaurantNameText,
      @NonNull TextView newBadge,
      @NonNull ImageView restaurantInfoButton,
      @NonNull TextView cuisinesText,
      @NonNull LinearLayout ratingContainer,
      @NonNull TextView ratingAverageText,
      @NonNull TextView ratingCountText,
      @NonNull TextView restaurantTagText,
      @NonNull TextView descriptionText,
      @NonNull TextView firstOfferText,
      @NonNull TextView secondOfferText,
      @NonNull TextView thirdOfferText,
      @NonNull LinearLayout noticeCard,
      @NonNull TextView noticeCardTitle,
      @NonNull TextView noticeCardDescription,
      @NonNull LinearLayout serviceInfoContainer,
      @NonNull TextView serviceTypeText,
      @NonNull TextView serviceSwitchText,
      @NonNull TextView deliveryFeeText,
      @NonNull ImageView deliveryFeeInfoIcon,
      @NonNull TextView minimumOrderText,
      @NonNull TextView orderNowForLaterText,
      @NonNull ProgressBar serviceInfoLoading,
      @NonNull Button allergensButton,
      @NonNull RecyclerView dishShowcaseList,
      @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar deepLinkProgress,
      @NonNull BasketTray basketTray) {
    // Plain assignments with no checks of their own; the non-null contract rests on bind having
    // found every view first.
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.menuToolbar = menuToolbar;
    this.scrollView = scrollView;
    this.landingHeaderContainer = landingHeaderContainer;
    this.expandedImage = expandedImage;
    this.restaurantIconImageView = restaurantIconImageView;
    this.restaurantNameText = restaurantNameText;
    this.newBadge = newBadge;
    this.restaurantInfoButton = restaurantInfoButton;
    this.cuisinesText = cuisinesText;
    this.ratingContainer = ratingContainer;
    this.ratingAverageText = ratingAverageText;
    this.ratingCountText = ratingCountText;
    this.restaurantTagText = restaurantTagText;
    this.descriptionText = descriptionText;
    this.firstOfferText = firstOfferText;
    this.secondOfferText = secondOfferText;
    this.thirdOfferText = thirdOfferText;
    this.noticeCard = noticeCard;
    this.noticeCardTitle = noticeCardTitle;
    this.noticeCardDescription = noticeCardDescription;
    this.serviceInfoContainer = serviceInfoContainer;
    this.serviceTypeText = serviceTypeText;
    this.serviceSwitchText = serviceSwitchText;
    this.deliveryFeeText = deliveryFeeText;
    this.deliveryFeeInfoIcon = deliveryFeeInfoIcon;
    this.minimumOrderText = minimumOrderText;
    this.orderNowForLaterText = orderNowForLaterText;
    this.serviceInfoLoading = serviceInfoLoading;
    this.allergensButton = allergensButton;
    this.dishShowcaseList = dishShowcaseList;
    this.recyclerView = recyclerView;
    this.deepLinkProgress = deepLinkProgress;
    this.basketTray = basketTray;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent layout params to be
   * applied to, and nothing is attached anywhere.
   */
  @NonNull
  public static MenuLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must not be null,
   * because it is the view the root is added to.
   */
  @NonNull
  public static MenuLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when the caller asks for attaching. Here the parent only
    // supplies layout params, and the root is added below so that bind receives the inflated root.
    // With true, LayoutInflater would return the parent instead of that root.
    View root = inflater.inflate(R.layout.fragment_menu_landing_page, parent, false);
    // The root is added before bind runs, so if a required view is missing, the root is already
    // inside parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view id the layout lacks.
   */
  @NonNull
  public static MenuLandingPageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the lookup that failed, and the
    // error message reads it from there.
    int id;
    // A labelled block used as the single exit for every failed lookup. Each null check breaks out
    // to the throw below, and only full success returns from inside it.
    missingId: {
      // Throws ClassCastException if the root of the given tree is not a CoordinatorLayout, before
      // any child id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.menuToolbar;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none carries the id. Its result type comes from the assignment, so a view that has
      // this id but another class throws ClassCastException instead of being reported as missing.
      Toolbar menuToolbar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first miss. For example, if both newBadge and
      // basketTray were absent, only newBadge would be named in the exception.
      if (menuToolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.landingHeaderContainer;
      LinearLayout landingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingHeaderContainer == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.restaurantIconImageView;
      ImageView restaurantIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantIconImageView == null) {
        break missingId;
      }

      id = R.id.restaurantNameText;
      TextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameText == null) {
        break missingId;
      }

      id = R.id.newBadge;
      TextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.restaurantInfoButton;
      ImageView restaurantInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoButton == null) {
        break missingId;
      }

      id = R.id.cuisinesText;
      TextView cuisinesText = ViewBindings.findChildViewById(rootView, id);
      if (cuisinesText == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingAverageText;
      TextView ratingAverageText = ViewBindings.findChildViewById(rootView, id);
      if (ratingAverageText == null) {
        break missingId;
      }

      id = R.id.ratingCountText;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.restaurantTagText;
      TextView restaurantTagText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTagText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.firstOfferText;
      TextView firstOfferText = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferText == null) {
        break missingId;
      }

      id = R.id.secondOfferText;
      TextView secondOfferText = ViewBindings.findChildViewById(rootView, id);
      if (secondOfferText == null) {
        break missingId;
      }

      id = R.id.thirdOfferText;
      TextView thirdOfferText = ViewBindings.findChildViewById(rootView, id);
      if (thirdOfferText == null) {
        break missingId;
      }

      id = R.id.noticeCard;
      LinearLayout noticeCard = ViewBindings.findChildViewById(rootView, id);
      if (noticeCard == null) {
        break missingId;
      }

      id = R.id.noticeCardTitle;
      TextView noticeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeCardTitle == null) {
        break missingId;
      }

      id = R.id.noticeCardDescription;
      TextView noticeCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (noticeCardDescription == null) {
        break missingId;
      }

      id = R.id.serviceInfoContainer;
      LinearLayout serviceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoContainer == null) {
        break missingId;
      }

      id = R.id.serviceTypeText;
      TextView serviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeText == null) {
        break missingId;
      }

      id = R.id.serviceSwitchText;
      TextView serviceSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitchText == null) {
        break missingId;
      }

      id = R.id.deliveryFeeText;
      TextView deliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeText == null) {
        break missingId;
      }

      id = R.id.deliveryFeeInfoIcon;
      ImageView deliveryFeeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeInfoIcon == null) {
        break missingId;
      }

      id = R.id.minimumOrderText;
      TextView minimumOrderText = ViewBindings.findChildViewById(rootView, id);
      if (minimumOrderText == null) {
        break missingId;
      }

      id = R.id.orderNowForLaterText;
      TextView orderNowForLaterText = ViewBindings.findChildViewById(rootView, id);
      if (orderNowForLaterText == null) {
        break missingId;
      }

      id = R.id.serviceInfoLoading;
      ProgressBar serviceInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoLoading == null) {
        break missingId;
      }

      id = R.id.allergensButton;
      Button allergensButton = ViewBindings.findChildViewById(rootView, id);
      if (allergensButton == null) {
        break missingId;
      }

      id = R.id.dishShowcaseList;
      RecyclerView dishShowcaseList = ViewBindings.findChildViewById(rootView, id);
      if (dishShowcaseList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.deepLinkProgress;
      ProgressBar deepLinkProgress = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkProgress == null) {
        break missingId;
      }

      id = R.id.basketTray;
      BasketTray basketTray = ViewBindings.findChildViewById(rootView, id);
      if (basketTray == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast once more for the private
      // rootView, which gives the same object as coordinatorLayout.
      return new MenuLandingPageBinding((CoordinatorLayout) rootView, coordinatorLayout, menuToolbar, scrollView, landingHeaderContainer, expandedImage, restaurantIconImageView, restaurantNameText, newBadge, restaurantInfoButton, cuisinesText, ratingContainer, ratingAverageText, ratingCountText, restaurantTagText, descriptionText, firstOfferText, secondOfferText, thirdOfferText, noticeCard, noticeCardTitle, noticeCardDescription, serviceInfoContainer, serviceTypeText, serviceSwitchText, deliveryFeeText, deliveryFeeInfoIcon, minimumOrderText, orderNowForLaterText, serviceInfoLoading, allergensButton, dishShowcaseList, recyclerView, deepLinkProgress, basketTray);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:type/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and therefore also out of either inflate overload; no binding is returned
    // for a partial layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
