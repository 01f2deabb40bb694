/*
 * Holds four reassignable int identifiers whose values rise in the alphabetical order of their
 * names.
 */
package help.res.ids;

public final class HelpViewIds {
    public static int article_section_fragment = 2131362000;
    public static int article_viewer_fragment = 2131362001;
    public static int menu_search_article = 2131363124;
    public static int toolbar = 2131363721;
}
