/*
 * Mirrors a fixed set of the module's view ids and string resources under their R names, in nested
 * id and string classes laid out like R. Each field takes the value of its R counterpart, so every
 * name here must also exist in R or this class does not compile.
 */
package com.renvalio.serp;

/**
 * ButterKnife's copy of R: the same ids as constants, so they can stand in annotations.
 */
public final class R2 {
  /**
   * Each constant equals the R.id field of the same name, so the two never differ.
   */
  public static final class id {
    public static final int dish_search_action_message_label = R.id.dish_search_action_message_label;
    public static final int dish_search_empty_or_error_layout = R.id.dish_search_empty_or_error_layout;
    public static final int dish_search_error_primary_message_label = R.id.dish_search_error_primary_message_label;
    public static final int dish_search_error_secondary_message_label = R.id.dish_search_error_secondary_message_label;
    public static final int serp_container_error_or_empty = R.id.serp_container_error_or_empty;
    public static final int serp_imageview_error_or_empty = R.id.serp_imageview_error_or_empty;
    public static final int serp_recycler_list = R.id.serp_recycler_list;
    public static final int serp_textview_error_or_empty = R.id.serp_textview_error_or_empty;
    public static final int skip_closed_content = R.id.skip_closed_content;
    public static final int skip_offer_banner = R.id.skip_offer_banner;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
  }

  /**
   * Each constant equals the R.string field of the same name, so renaming a string resource means
   * renaming it here too.
   */
  public static final class string {
    public static final int best_match_label = R.string.best_match_label;
    public static final int delivery_fee_label = R.string.delivery_fee_label;
    public static final int dish_search_allergen_not_supported_primary_message = R.string.dish_search_allergen_not_supported_primary_message;
    public static final int dish_search_allergen_not_supported_suggestion_message = R.string.dish_search_allergen_not_supported_suggestion_message;
    public static final int dish_search_network_error_primary_message = R.string.dish_search_network_error_primary_message;
    public static final int dish_search_network_error_suggestion_message = R.string.dish_search_network_error_suggestion_message;
    public static final int dish_search_no_results_format = R.string.dish_search_no_results_format;
    public static final int dish_search_view_all_results = R.string.dish_search_view_all_results;
    public static final int distance_label = R.string.distance_label;
    public static final int minimum_order_label = R.string.minimum_order_label;
    public static final int offer_label = R.string.offer_label;
    public static final int rating_label = R.string.rating_label;
    public static final int skip_faq_url = R.string.skip_faq_url;
    public static final int skip_order_now_url = R.string.skip_order_now_url;
  }
}
