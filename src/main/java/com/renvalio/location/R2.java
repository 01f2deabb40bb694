package com.renvalio.location;

/**
 * ButterKnife's copy of R: the same ids as constants, so they can stand in annotations.
 */
public final class R2 {
  public static final class id {
    public static final int autocomplete_search_box_divider_full = R.id.autocomplete_search_box_divider_full;
    public static final int autocomplete_search_box_divider_inset = R.id.autocomplete_search_box_divider_inset;
    public static final int autocomplete_suggestion_icon = R.id.autocomplete_suggestion_icon;
    public static final int autocomplete_suggestion_text = R.id.autocomplete_suggestion_text;
    public static final int powered_by_google_logo = R.id.powered_by_google_logo;
    public static final int progress_bar = R.id.progress_bar;
    public static final int text_view_no_suggestions = R.id.text_view_no_suggestions;
  }
}
