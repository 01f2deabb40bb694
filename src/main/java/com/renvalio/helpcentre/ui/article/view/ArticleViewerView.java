package com.renvalio.helpcentre.ui.article.view;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.model.articles.Article;
import com.renvalio.helpcentre.model.consumerhelp.Action;
import com.renvalio.helpcentre.ui.helpcentre.util.ContactUiUtil;

import java.util.EnumSet;
import java.util.List;

/**
 * View showing a HelpCentre article and its actions
 */
public interface ArticleViewerView {

    /**
     * Display the article in the view
     *
     * @param article the article
     */
    void setArticleView(@NonNull Article article);

    /**
     * Set main contact text
     *
     * @param flags set the message in the area
     */
    void setContactText(@NonNull EnumSet<ContactUiUtil.Flag> flags);

    /**
     * Display a list of actions
     *
     * @param actions list of actions to display
     */
    void showActions(@NonNull List<Action> actions);

    /**
     * Hide all actions
     */
    void hideActions();

    /**
     * Resolve Article ID associated with the current view
     *
     * @return id or null if not available
     */
    Long getArticleId();

    /**
     * Go to a link
     *
     * @param href the link to navigate to
     */
    void goToLink(String href);

    /**
     * Start a live chat.
     *
     * @param zopimQuery the text used as query
     */
    void startLiveChat(String zopimQuery);

    /**
     * Show the loading state while fetching the article.
     */
    void showLoading();

    /**
     * Show the loading state of actions while fetching them.
     */
    void showLoadingActions();

    /**
     * Show the view of a article was not found or not available
     */
    void showNoArticle();

    /**
     * Hide the footer view
     */
    void hideFooter();

    /**
     * Show the footer view
     */
    void showFooter();
}
