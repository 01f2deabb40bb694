/*
 * Binds the landing-page header layout. inflate builds it from
 * LayoutResources.item_landing_page_header and hands the inflated root to bind, which looks up
 * each required child by id in one fixed sequence and, when all are found, stores them in final
 * public fields. The calorie-intake and menu-note containers are wrapped through
 * CalorieIntakeBinding.bind and MenuNoteBinding.bind rather than stored as plain views. The first
 * lookup that returns null ends the sequence, and bind throws NullPointerException with that id's
 * resource name. getRoot and clLandingContainer both give back the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.privomex.tellenia.ui.menu.composable.ComposeStampCardInfoMenuWidget;
import com.privomex.tellenia.ui.menu.composable.ComposeStampCardMenuWidget;
import com.renvalio.menu.offers.landingoffers.composable.ComposeOffersCarousel;
import com.renvalio.menu.ui.adapter.composable.ComposeDeliveryInfo;
import com.renvalio.menu.ui.adapter.composable.ComposeRestaurantCardRating;
import com.renvalio.menu.ui.widget.FlexboxLayoutWithTextViewList;

import resources.IdResources;
import resources.LayoutResources;

public final class ItemLandingPageHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clLandingContainer, because bind assigns both
   * from the root view.
   */
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the child under IdResources.calorieIntakeContainer, not
   * the raw view. That container's own views are reached through this binding.
   */
  public final CalorieIntakeBinding calorieIntakeContainer;

  /**
   * Not a child lookup. It is the root view cast to ConstraintLayout, so it always matches what
   * getRoot() returns.
   */
  public final ConstraintLayout clLandingContainer;

  public final ConstraintLayout constraintLayoutCollectionDelivery;

  /**
   * Typed as plain View, so bind accepts any view class under IdResources.groupOrderButtonSpacer.
   */
  public final View groupOrderButtonSpacer;

  /**
   * Barrier, Guideline and Space fields hold layout helpers rather than content. bind still treats
   * them as required, so removing one from the layout makes bind throw.
   */
  public final Barrier valviVanBarrier;

  public final MaterialButton valviVanButton;

  public final MaterialTextView lightningAddedFeesTextView;

  public final MaterialTextView lightningAllergensInformation;

  /**
   * The generic lookup also types custom classes such as ComposeDeliveryInfo. A view with this id
   * but another class throws ClassCastException in bind.
   */
  public final ComposeDeliveryInfo lightningDeliveryInfo;

  public final FlexboxLayout lightningFeesAndAllergens;

  public final MaterialTextView lightningNewBadge;

  /**
   * Assigned as FlexboxLayoutWithTextViewList rather than FlexboxLayout, so the layout must hold
   * that class, or a subclass of it, under this id.
   */
  public final FlexboxLayoutWithTextViewList lightningNewBadgeRatingCuisines;

  public final Barrier lightningNewBadgeTopBarrier;

  public final ComposeRestaurantCardRating lightningRatingBar;

  public final MaterialButton lightningRatingButton;

  public final ImageView lightningRatingCuisinesSeparator;

  public final MaterialTextView lightningVariableServiceFeeTextView;

  public final ComposeOffersCarousel menuLandingOffers;

  public final ComposeStampCardInfoMenuWidget menuLandingStampCardInfoOffer;

  public final ComposeStampCardMenuWidget menuLandingStampCardOffer;

  /**
   * Like calorieIntakeContainer, this is a nested binding. MenuNoteBinding.bind produces it from
   * the view under IdResources.menuNoteContainer.
   */
  public final MenuNoteBinding menuNoteContainer;

  public final Barrier newBadgeRatingLightningBarrier;

  public final Space offerAndTagSpacing;

  public final MaterialTextView restaurantTag;

  /**
   * Typed MaterialButton. The view under IdResources.searchTextView must be a MaterialButton, or
   * bind throws ClassCastException.
   */
  public final MaterialButton searchTextView;

  public final Barrier serviceInfoBarrier;

  public final Barrier serviceInfoBottomViewBarrier;

  public final MaterialCardView serviceInfoCardView;

  public final MaterialTextView serviceInfoDeliveryFeeLabelBottomTextView;

  /**
   * A plain View, like serviceInfoSeparator and groupOrderButtonSpacer, so any view class is
   * accepted under its id.
   */
  public final View serviceInfoDeliveryFeeLabelSpaceView;

  public final MaterialTextView serviceInfoDeliveryFeeLabelTextView;

  public final MaterialTextView serviceInfoDeliveryFeeLabelTopTextView;

  public final MaterialTextView serviceInfoDeliveryFeeTextView;

  public final ImageView serviceInfoDeliveryMoreInfo;

  public final ImageView serviceInfoDeliveryMoreInfoBottom;

  public final MaterialTextView serviceInfoMinOrderEndTextView;

  public final MaterialTextView serviceInfoMinOrderLabelBottomTextView;

  public final MaterialTextView serviceInfoMinOrderLabelTextView;

  public final MaterialTextView serviceInfoMinOrderTextView;

  public final View serviceInfoSeparator;

  public final MaterialTextView serviceInfoTypeSwitchTextView;

  public final MaterialTextView serviceInfoTypeTextView;

  public final Guideline startGuide;

  public final Barrier tagNewBadgeRatingLightningBarrier;

  public final MaterialTextView variableServiceFeeTextView;

  /**
   * Private, so instances come only from bind. bind passes each looked-up view only after its null
   * check, and every field is assigned once here and never reassigned.
   */
  private ItemLandingPageHeaderBinding(ConstraintLayout rootView,
      CalorieIntakeBinding calorieIntakeContainer,
      ConstraintLayout clLandingContainer,
      ConstraintLayout constraintLayoutCollectionDelivery,
      View groupOrderButtonSpacer, Barrier valviVanBarrier,
      MaterialButton valviVanButton,
      MaterialTextView lightningAddedFeesTextView,
      MaterialTextView lightningAllergensInformation,
      ComposeDeliveryInfo lightningDeliveryInfo,
      FlexboxLayout lightningFeesAndAllergens,
      MaterialTextView lightningNewBadge,
      FlexboxLayoutWithTextViewList lightningNewBadgeRatingCuisines,
      Barrier lightningNewBadgeTopBarrier,
      ComposeRestaurantCardRating lightningRatingBar,
      MaterialButton lightningRatingButton,
      ImageView lightningRatingCuisinesSeparator,
      MaterialTextView lightningVariableServiceFeeTextView,
      ComposeOffersCarousel menuLandingOffers,
      ComposeStampCardInfoMenuWidget menuLandingStampCardInfoOffer,
      ComposeStampCardMenuWidget menuLandingStampCardOffer,
      MenuNoteBinding menuNoteContainer,
      Barrier newBadgeRatingLightningBarrier, Space offerAndTagSpacing,
      MaterialTextView restaurantTag, MaterialButton searchTextView,
      Barrier serviceInfoBarrier, Barrier serviceInfoBottomViewBarrier,
      MaterialCardView serviceInfoCardView,
      MaterialTextView serviceInfoDeliveryFeeLabelBottomTextView,
      View serviceInfoDeliveryFeeLabelSpaceView,
      MaterialTextView serviceInfoDeliveryFeeLabelTextView,
      MaterialTextView serviceInfoDeliveryFeeLabelTopTextView,
      MaterialTextView serviceInfoDeliveryFeeTextView,
      ImageView serviceInfoDeliveryMoreInfo,
      ImageView serviceInfoDeliveryMoreInfoBottom,
      MaterialTextView serviceInfoMinOrderEndTextView,
      MaterialTextView serviceInfoMinOrderLabelBottomTextView,
      MaterialTextView serviceInfoMinOrderLabelTextView,
      MaterialTextView serviceInfoMinOrderTextView,
      View serviceInfoSeparator, MaterialTextView serviceInfoTypeSwitchTextView,
      MaterialTextView serviceInfoTypeTextView, Guideline startGuide,
      Barrier tagNewBadgeRatingLightningBarrier,
      MaterialTextView variableServiceFeeTextView) {
    this.rootView = rootView;
    this.calorieIntakeContainer = calorieIntakeContainer;
    this.clLandingContainer = clLandingContainer;
    this.constraintLayoutCollectionDelivery = constraintLayoutCollectionDelivery;
    this.groupOrderButtonSpacer = groupOrderButtonSpacer;
    this.valviVanBarrier = valviVanBarrier;
    this.valviVanButton = valviVanButton;
    this.lightningAddedFeesTextView = lightningAddedFeesTextView;
    this.lightningAllergensInformation = lightningAllergensInformation;
    this.lightningDeliveryInfo = lightningDeliveryInfo;
    this.lightningFeesAndAllergens = lightningFeesAndAllergens;
    this.lightningNewBadge = lightningNewBadge;
    this.lightningNewBadgeRatingCuisines = lightningNewBadgeRatingCuisines;
    this.lightningNewBadgeTopBarrier = lightningNewBadgeTopBarrier;
    this.lightningRatingBar = lightningRatingBar;
    this.lightningRatingButton = lightningRatingButton;
    this.lightningRatingCuisinesSeparator = lightningRatingCuisinesSeparator;
    this.lightningVariableServiceFeeTextView = lightningVariableServiceFeeTextView;
    this.menuLandingOffers = menuLandingOffers;
    this.menuLandingStampCardInfoOffer = menuLandingStampCardInfoOffer;
    this.menuLandingStampCardOffer = menuLandingStampCardOffer;
    this.menuNoteContainer = menuNoteContainer;
    this.newBadgeRatingLightningBarrier = newBadgeRatingLightningBarrier;
    this.offerAndTagSpacing = offerAndTagSpacing;
    this.restaurantTag = restaurantTag;
    this.searchTextView = searchTextView;
    this.serviceInfoBarrier = serviceInfoBarrier;
    this.serviceInfoBottomViewBarrier = serviceInfoBottomViewBarrier;
    this.serviceInfoCardView = serviceInfoCardView;
    this.serviceInfoDeliveryFeeLabelBottomTextView = serviceInfoDeliveryFeeLabelBottomTextView;
    this.serviceInfoDeliveryFeeLabelSpaceView = serviceInfoDeliveryFeeLabelSpaceView;
    this.serviceInfoDeliveryFeeLabelTextView = serviceInfoDeliveryFeeLabelTextView;
    this.serviceInfoDeliveryFeeLabelTopTextView = serviceInfoDeliveryFeeLabelTopTextView;
    this.serviceInfoDeliveryFeeTextView = serviceInfoDeliveryFeeTextView;
    this.serviceInfoDeliveryMoreInfo = serviceInfoDeliveryMoreInfo;
    this.serviceInfoDeliveryMoreInfoBottom = serviceInfoDeliveryMoreInfoBottom;
    this.serviceInfoMinOrderEndTextView = serviceInfoMinOrderEndTextView;
    this.serviceInfoMinOrderLabelBottomTextView = serviceInfoMinOrderLabelBottomTextView;
    this.serviceInfoMinOrderLabelTextView = serviceInfoMinOrderLabelTextView;
    this.serviceInfoMinOrderTextView = serviceInfoMinOrderTextView;
    this.serviceInfoSeparator = serviceInfoSeparator;
    this.serviceInfoTypeSwitchTextView = serviceInfoTypeSwitchTextView;
    this.serviceInfoTypeTextView = serviceInfoTypeTextView;
    this.startGuide = startGuide;
    this.tagNewBadgeRatingLightningBarrier = tagNewBadgeRatingLightningBarrier;
    this.variableServiceFeeTextView = variableServiceFeeTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout with every listed id among its descendants. Nothing is
   * cached, so each call repeats all lookups. The returned binding holds references to the found
   * views.
   */
  public static ItemLandingPageHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so when a break leaves the block it still holds
    // the id that came back null. If serviceInfoCardView and startGuide are both missing, for
    // example, the sequence stops at serviceInfoCardView and the message names that id. startGuide
    // is never looked up.
    missingId: {
      id = IdResources.calorieIntakeContainer;
      View calorieIntakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (calorieIntakeContainer == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before the root cast and all remaining
      // lookups. The raw container view is not kept.
      CalorieIntakeBinding binding_calorieIntakeContainer = CalorieIntakeBinding.bind(calorieIntakeContainer);

      // The cast comes after the first lookup and the nested bind. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view
      // NullPointerException.
      ConstraintLayout clLandingContainer = (ConstraintLayout) rootView;

      id = IdResources.constraintLayoutCollectionDelivery;
      // findChildViewById is generic, so assigning to ConstraintLayout casts the result. A view
      // with this id but another class throws ClassCastException, while a null result passes
      // through to the check.
      ConstraintLayout constraintLayoutCollectionDelivery = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCollectionDelivery == null) {
        break missingId;
      }

      id = IdResources.groupOrderButtonSpacer;
      View groupOrderButtonSpacer = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderButtonSpacer == null) {
        break missingId;
      }

      id = IdResources.valviVanBarrier;
      // Barriers are looked up like visible views, and a missing one stops bind the same way.
      Barrier valviVanBarrier = ViewBindings.findChildViewById(rootView, id);
      if (valviVanBarrier == null) {
        break missingId;
      }

      id = IdResources.valviVanButton;
      MaterialButton valviVanButton = ViewBindings.findChildViewById(rootView, id);
      if (valviVanButton == null) {
        break missingId;
      }

      id = IdResources.lightningAddedFeesTextView;
      MaterialTextView lightningAddedFeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (lightningAddedFeesTextView == null) {
        break missingId;
      }

      id = IdResources.lightningAllergensInformation;
      MaterialTextView lightningAllergensInformation = ViewBindings.findChildViewById(rootView, id);
      if (lightningAllergensInformation == null) {
        break missingId;
      }

      id = IdResources.lightningDeliveryInfo;
      // Compose-based and custom classes get no special handling here. Only the declared type and
      // the id have to match the layout.
      ComposeDeliveryInfo lightningDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lightningDeliveryInfo == null) {
        break missingId;
      }

      id = IdResources.lightningFeesAndAllergens;
      FlexboxLayout lightningFeesAndAllergens = ViewBindings.findChildViewById(rootView, id);
      if (lightningFeesAndAllergens == null) {
        break missingId;
      }

      id = IdResources.lightningNewBadge;
      MaterialTextView lightningNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (lightningNewBadge == null) {
        break missingId;
      }

      id = IdResources.lightningNewBadgeRatingCuisines;
      FlexboxLayoutWithTextViewList lightningNewBadgeRatingCuisines = ViewBindings.findChildViewById(rootView, id);
      if (lightningNewBadgeRatingCuisines == null) {
        break missingId;
      }

      id = IdResources.lightningNewBadgeTopBarrier;
      Barrier lightningNewBadgeTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lightningNewBadgeTopBarrier == null) {
        break missingId;
      }

      id = IdResources.lightningRatingBar;
      ComposeRestaurantCardRating lightningRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (lightningRatingBar == null) {
        break missingId;
      }

      id = IdResources.lightningRatingButton;
      MaterialButton lightningRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (lightningRatingButton == null) {
        break missingId;
      }

      id = IdResources.lightningRatingCuisinesSeparator;
      ImageView lightningRatingCuisinesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lightningRatingCuisinesSeparator == null) {
        break missingId;
      }

      id = IdResources.lightningVariableServiceFeeTextView;
      MaterialTextView lightningVariableServiceFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (lightningVariableServiceFeeTextView == null) {
        break missingId;
      }

      id = IdResources.menuLandingOffers;
      ComposeOffersCarousel menuLandingOffers = ViewBindings.findChildViewById(rootView, id);
      if (menuLandingOffers == null) {
        break missingId;
      }

      id = IdResources.menuLandingStampCardInfoOffer;
      ComposeStampCardInfoMenuWidget menuLandingStampCardInfoOffer = ViewBindings.findChildViewById(rootView, id);
      if (menuLandingStampCardInfoOffer == null) {
        break missingId;
      }

      id = IdResources.menuLandingStampCardOffer;
      ComposeStampCardMenuWidget menuLandingStampCardOffer = ViewBindings.findChildViewById(rootView, id);
      if (menuLandingStampCardOffer == null) {
        break missingId;
      }

      id = IdResources.menuNoteContainer;
      // Fetched as plain View because it only feeds MenuNoteBinding.bind. The null check comes
      // first, so a missing note container is reported by this method's own message.
      View menuNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuNoteContainer == null) {
        break missingId;
      }
      // As with the calorie-intake container, the raw view is dropped and only the nested binding
      // is kept.
      MenuNoteBinding binding_menuNoteContainer = MenuNoteBinding.bind(menuNoteContainer);

      id = IdResources.newBadgeRatingLightningBarrier;
      Barrier newBadgeRatingLightningBarrier = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeRatingLightningBarrier == null) {
        break missingId;
      }

      id = IdResources.offerAndTagSpacing;
      Space offerAndTagSpacing = ViewBindings.findChildViewById(rootView, id);
      if (offerAndTagSpacing == null) {
        break missingId;
      }

      id = IdResources.restaurantTag;
      MaterialTextView restaurantTag = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTag == null) {
        break missingId;
      }

      id = IdResources.searchTextView;
      // The view under this id must be a MaterialButton or a subclass of it. A plain text view
      // here would throw ClassCastException.
      MaterialButton searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoBarrier;
      Barrier serviceInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoBarrier == null) {
        break missingId;
      }

      id = IdResources.serviceInfoBottomViewBarrier;
      Barrier serviceInfoBottomViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoBottomViewBarrier == null) {
        break missingId;
      }

      id = IdResources.serviceInfoCardView;
      MaterialCardView serviceInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoCardView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoDeliveryFeeLabelBottomTextView;
      MaterialTextView serviceInfoDeliveryFeeLabelBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDeliveryFeeLabelBottomTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoDeliveryFeeLabelSpaceView;
      View serviceInfoDeliveryFeeLabelSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDeliveryFeeLabelSpaceView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoDeliveryFeeLabelTextView;
      MaterialTextView serviceInfoDeliveryFeeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDeliveryFeeLabelTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoDeliveryFeeLabelTopTextView;
      MaterialTextView serviceInfoDeliveryFeeLabelTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDeliveryFeeLabelTopTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoDeliveryFeeTextView;
      MaterialTextView serviceInfoDeliveryFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDeliveryFeeTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoDeliveryMoreInfo;
      ImageView serviceInfoDeliveryMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDeliveryMoreInfo == null) {
        break missingId;
      }

      id = IdResources.serviceInfoDeliveryMoreInfoBottom;
      ImageView serviceInfoDeliveryMoreInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoDeliveryMoreInfoBottom == null) {
        break missingId;
      }

      id = IdResources.serviceInfoMinOrderEndTextView;
      MaterialTextView serviceInfoMinOrderEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoMinOrderEndTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoMinOrderLabelBottomTextView;
      MaterialTextView serviceInfoMinOrderLabelBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoMinOrderLabelBottomTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoMinOrderLabelTextView;
      MaterialTextView serviceInfoMinOrderLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoMinOrderLabelTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoMinOrderTextView;
      MaterialTextView serviceInfoMinOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoMinOrderTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoSeparator;
      View serviceInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoSeparator == null) {
        break missingId;
      }

      id = IdResources.serviceInfoTypeSwitchTextView;
      MaterialTextView serviceInfoTypeSwitchTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoTypeSwitchTextView == null) {
        break missingId;
      }

      id = IdResources.serviceInfoTypeTextView;
      MaterialTextView serviceInfoTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoTypeTextView == null) {
        break missingId;
      }

      id = IdResources.startGuide;
      // Guideline is a ConstraintLayout helper, yet bind still requires it to be present by id.
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = IdResources.tagNewBadgeRatingLightningBarrier;
      Barrier tagNewBadgeRatingLightningBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagNewBadgeRatingLightningBarrier == null) {
        break missingId;
      }

      id = IdResources.variableServiceFeeTextView;
      MaterialTextView variableServiceFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (variableServiceFeeTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly. Many parameters share a type such as MaterialTextView, so
      // swapping two would still compile but bind the wrong views to fields.
      return new ItemLandingPageHeaderBinding((ConstraintLayout) rootView,
          binding_calorieIntakeContainer, clLandingContainer, constraintLayoutCollectionDelivery,
          groupOrderButtonSpacer,
          valviVanBarrier, valviVanButton, lightningAddedFeesTextView,
          lightningAllergensInformation, lightningDeliveryInfo, lightningFeesAndAllergens,
          lightningNewBadge, lightningNewBadgeRatingCuisines, lightningNewBadgeTopBarrier,
          lightningRatingBar, lightningRatingButton, lightningRatingCuisinesSeparator,
          lightningVariableServiceFeeTextView, menuLandingOffers, menuLandingStampCardInfoOffer,
          menuLandingStampCardOffer, binding_menuNoteContainer, newBadgeRatingLightningBarrier,
          offerAndTagSpacing, restaurantTag, searchTextView, serviceInfoBarrier,
          serviceInfoBottomViewBarrier, serviceInfoCardView,
          serviceInfoDeliveryFeeLabelBottomTextView, serviceInfoDeliveryFeeLabelSpaceView,
          serviceInfoDeliveryFeeLabelTextView, serviceInfoDeliveryFeeLabelTopTextView,
          serviceInfoDeliveryFeeTextView, serviceInfoDeliveryMoreInfo,
          serviceInfoDeliveryMoreInfoBottom, serviceInfoMinOrderEndTextView,
          serviceInfoMinOrderLabelBottomTextView, serviceInfoMinOrderLabelTextView,
          serviceInfoMinOrderTextView, serviceInfoSeparator, serviceInfoTypeSwitchTextView,
          serviceInfoTypeTextView, startGuide, tagNewBadgeRatingLightningBarrier,
          variableServiceFeeTextView);
    }
    // Shared exit for every break in the block above. getResourceName maps the saved id to its
    // full resource name, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToParent false and adds the view by hand, so bind always receives the
   * inflated header root. Passing true to LayoutInflater.inflate would return the parent instead.
   * parent still supplies layout parameters during inflation, and it must be non-null when
   * attachToParent is true.
   */
  public static ItemLandingPageHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.item_landing_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
