/*
 * Connects a SearchResultListFragment to its layout with ButterKnife. Eleven view fields are
 * filled from the source view and fourteen string fields from the resources of the source view's
 * context. The binding keeps a reference to the fragment until unbind, which nulls only the view
 * fields; the string fields keep their values.
 */
package com.renvalio.serp.restaurantslist.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalio.serp.R;
import com.renvalio.widget.OfferBannerView;

/**
 * Looks up the list screen's views and strings in the constructor and clears the views in
 * unbind. A missing id, or a view of the wrong type, throws from the findRequired calls.
 */
public class SearchResultListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; null here means the binding has
   * already been released.
   */
  private SearchResultListFragment target;

  /**
   * The UiThread annotation marks this for the main thread; source is the root view that must
   * contain every id looked up below.
   */
  @UiThread
  public SearchResultListFragment_ViewBinding(SearchResultListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.serp_recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorOrEmptyView = Utils.findRequiredViewAsType(source, R.id.serp_container_error_or_empty, "field 'errorOrEmptyView'", LinearLayout.class);
    target.errorOrEmptyImage = Utils.findRequiredViewAsType(source, R.id.serp_imageview_error_or_empty, "field 'errorOrEmptyImage'", ImageView.class);
    target.errorOrEmptyText = Utils.findRequiredViewAsType(source, R.id.serp_textview_error_or_empty, "field 'errorOrEmptyText'", TextView.class);
    // Looked up as a plain View with no type check, unlike the typed lookups around it;
    // skipClosedLayout below is handled the same way.
    target.dishSearchEmptyOrErrorLayout = Utils.findRequiredView(source, R.id.dish_search_empty_or_error_layout, "field 'dishSearchEmptyOrErrorLayout'");
    target.dishSearchActionMessageLabel = Utils.findRequiredViewAsType(source, R.id.dish_search_action_message_label, "field 'dishSearchActionMessageLabel'", TextView.class);
    target.dishSearchErrorPrimaryMessageLabel = Utils.findRequiredViewAsType(source, R.id.dish_search_error_primary_message_label, "field 'dishSearchErrorPrimaryMessageLabel'", TextView.class);
    target.dishSearchErrorSecondaryMessageLabel = Utils.findRequiredViewAsType(source, R.id.dish_search_error_secondary_message_label, "field 'dishSearchErrorSecondaryMessageLabel'", TextView.class);
    target.skipClosedLayout = Utils.findRequiredView(source, R.id.skip_closed_content, "field 'skipClosedLayout'");
    target.skipOfferBanner = Utils.findRequiredViewAsType(source, R.id.skip_offer_banner, "field 'skipOfferBanner'", OfferBannerView.class);

    // The strings come from the source view's context, so they follow that context's
    // configuration, such as its locale, at bind time.
    Resources res = source.getContext().getResources();
    target.skipOrderNowLink = res.getString(R.string.skip_order_now_url);
    target.skipFaqLink = res.getString(R.string.skip_faq_url);
    target.noResultsDishSearch = res.getString(R.string.dish_search_no_results_format);
    target.allergenSearchNotSupportedDishSearch = res.getString(R.string.dish_search_allergen_not_supported_primary_message);
    target.allergenSearchSuggestionDishSearch = res.getString(R.string.dish_search_allergen_not_supported_suggestion_message);
    target.networkErrorDishSearch = res.getString(R.string.dish_search_network_error_primary_message);
    target.networkErrorSuggestionDishSearch = res.getString(R.string.dish_search_network_error_suggestion_message);
    target.viewAllResultsDishSearch = res.getString(R.string.dish_search_view_all_results);
    // The sorting labels are read once here, so they keep the text of the configuration in force
    // when the binding was built.
    target.bestMatchSortingType = res.getString(R.string.best_match_label);
    target.distanceSortingType = res.getString(R.string.distance_label);
    target.ratingSortingType = res.getString(R.string.rating_label);
    target.minimumOrderSortingType = res.getString(R.string.minimum_order_label);
    target.offerSortingType = res.getString(R.string.offer_label);
    target.deliveryFeeSortingType = res.getString(R.string.delivery_fee_label);
  }

  /**
   * The CallSuper annotation requires any overriding method to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultListFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first and the local copy is used below, so the binding no longer refers
    // to the fragment once this returns.
    this.target = null;

    // Only the eleven views are released; the strings set in the constructor stay on the fragment.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorOrEmptyView = null;
    target.errorOrEmptyImage = null;
    target.errorOrEmptyText = null;
    target.dishSearchEmptyOrErrorLayout = null;
    target.dishSearchActionMessageLabel = null;
    target.dishSearchErrorPrimaryMessageLabel = null;
    target.dishSearchErrorSecondaryMessageLabel = null;
    target.skipClosedLayout = null;
    target.skipOfferBanner = null;
  }
}
