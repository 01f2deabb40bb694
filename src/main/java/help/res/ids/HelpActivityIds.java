/*
 * Holds two reassignable int identifiers that sit in a numeric gap left by LayoutIds.
 */
package help.res.ids;

public final class HelpActivityIds {
    public static int activity_article_viewer = 2131558429;
    public static int activity_faq_article_list = 2131558436;
}
