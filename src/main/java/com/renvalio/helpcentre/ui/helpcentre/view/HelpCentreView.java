/*
 * Lists what the help centre screen can be told to do. It can set its article, customisation and
 * personalised help rows. It can switch between content, loading, error and not-found states. It
 * can open an article, a section, live chat or a help mail.
 */
package com.renvalio.helpcentre.ui.helpcentre.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.helpcentre.model.articles.Article;
import com.renvalio.helpcentre.model.articles.Section;
import com.renvalio.helpcentre.model.consumerhelp.Customisation;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget;

import java.util.List;

/**
 * The help centre screen: its articles, the personalised help for the customer's order, and where
 * it takes the customer next.
 */
public interface HelpCentreView {

    void setArticles(@Nullable List<HelpCentreNugget> articles);

    void setCustomisation(@NonNull Customisation customisation);

    void setPersonalisedHelpSource(@NonNull List<HelpCentreNugget> personalisedNuggets);

    void showContentView();

    void showLoadingView();

    void showConnectionError();

    void showNoArticleFound();

    void showArticleNotFound();

    void refreshToolbarMenu();

    void startArticleActivity(Article article);

    void startArticleSectionActivity(Section section);

    void startLiveChatActivity();

    void sendHelpMail(String initialMessage);
}
