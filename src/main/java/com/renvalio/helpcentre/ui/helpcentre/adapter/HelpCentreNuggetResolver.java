/*
 * Builds the ordered lists of nuggets behind the help centre screens from the help configuration
 * and the article repository. resolveHelpCentreNuggets builds the main screen from top to bottom:
 * a help-articles entry for accounts, then either personalised help or featured articles, then a
 * header with the article sections, then contact options. It relies on resolvePersonalisedHelp to
 * choose the middle block. resolveArticleListNuggets and resolveSectionListNuggets each turn
 * repository articles into article nuggets one for one. Each call returns a new list, and nothing
 * is cached between calls.
 */
package com.renvalio.helpcentre.ui.helpcentre.adapter;

import android.content.res.Resources;
import android.util.LongSparseArray;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.model.OrderWrapper;
import com.renvalio.helpcentre.model.articles.Article;
import com.renvalio.helpcentre.model.articles.Section;
import com.renvalio.helpcentre.model.consumerhelp.Action;
import com.renvalio.helpcentre.model.consumerhelp.Customisation;
import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.ArticleNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.ArticleSectionNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.ContactByChapiNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.FeaturedArticleNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HeaderNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpArticlesNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.PersonalisedHelpButtonsNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.PersonalisedHelpLoginNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.PersonalisedHelpNoOrderNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.PersonalisedHelpNugget;
import com.renvalio.logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HelpCentreNuggetResolver {

    private final HelpCentreConfiguration configuration;
    private Resources resources;
    private final ArticleRepository articleRepository;

    public HelpCentreNuggetResolver(HelpCentreConfiguration configuration, Resources resources, ArticleRepository articleRepository) {
        this.configuration = configuration;
        this.resources = resources;
        this.articleRepository = articleRepository;
    }

    private HelpCentreNugget createArticleNugget(Article article) {
        return new ArticleNugget(article);
    }

    private HelpCentreNugget createSectionNugget(Section section) {
        return new ArticleSectionNugget(section);
    }

    /**
     * Sections come out in ascending key order, since valueAt walks the LongSparseArray's keys
     * sorted ascending.
     */
    private void addSectionNuggets(@NonNull List<HelpCentreNugget> nuggets) {
        LongSparseArray<Section> sectionList = articleRepository.getSections();
        for (int i = 0; i < sectionList.size(); i++) {
            nuggets.add(createSectionNugget(sectionList.valueAt(i)));
        }
    }

    /**
     * When a customisation exists and personalised help is on, a contact block is added only if
     * there are top-level actions, so an empty action list adds nothing. In every other case the
     * default CONTACT nugget is added.
     */
    private void addContactNugget(List<HelpCentreNugget> nuggets) {
        Customisation customisation = configuration.getCustomisation();
        if (customisation != null && configuration.isPersonalisedHelpEnabled()) {
            List<Action> actions = customisation.getTopLevelActions();
            if (!actions.isEmpty()) {
                nuggets.add(new ContactByChapiNugget(customisation.getTopLevelActions()));
            }
        } else {
            nuggets.add(new HelpCentreNugget(HelpCentreNugget.Type.CONTACT));
        }
    }

    /**
     * Picks articles with a label starting with featured_ in any case, and orders them by the
     * number in that label. Two articles with the same number keep only the one read last, and an
     * article with two such labels appears twice.
     */
    private void addFeaturedArticleNuggets(@NonNull List<HelpCentreNugget> nuggets) {
        SparseArray<Article> orderedFeaturedArticles = new SparseArray<>();
        if (articleRepository.hasArticles()) {
            for (Article article : articleRepository.getArticles()) {
                for (String label : article.getLabels()) {
                    if (label.toLowerCase(Locale.ROOT).startsWith("featured_")) {
                        try {
                            // All non-digits are stripped before parsing: Featured_3 gives 3 and
                            // order 2, and featured_1a2 gives 12 and order 11. A label with no
                            // digits leaves an empty string, which throws, is logged and is
                            // skipped.
                            int order = Integer.parseInt(label.replaceAll("\\D+", "")) - 1; // zero based
                            orderedFeaturedArticles.put(order, article);
                        } catch (NumberFormatException e) {
                            Logger.e(e);
                        }
                    }
                }
            }
        }

        // keyAt walks the keys in ascending order, so articles labelled 1, 3 and 2 come out as 1,
        // 2, 3 whatever the repository order.
        for (int i = 0; i < orderedFeaturedArticles.size(); i++) {
            int articlePosition = orderedFeaturedArticles.keyAt(i);
            nuggets.add(new FeaturedArticleNugget(orderedFeaturedArticles.get(articlePosition)));
        }
    }

    /**
     * The string is looked up when the list is built, using the Resources given to the
     * constructor.
     */
    private HelpCentreNugget createHeaderNugget(int id) {
        return new HeaderNugget(resources.getString(id));
    }

    private HelpCentreNugget createHelpArticlesNugget() {
        return new HelpArticlesNugget();
    }

    /**
     * Returns an empty list when the repository reports no articles.
     */
    public List<HelpCentreNugget> resolveArticleListNuggets() {
        List<HelpCentreNugget> nuggets = new ArrayList<>();
        if (articleRepository.hasArticles()) {
            List<Article> articles = articleRepository.getArticles();
            for (Article article : articles) {
                nuggets.add(createArticleNugget(article));
            }
        }
        return nuggets;
    }

    public List<HelpCentreNugget> resolveHelpCentreNuggets() {
        List<HelpCentreNugget> nuggets = new ArrayList<>();
        OrderWrapper order = configuration.getOrderWrapper();

        // With an account, the help-articles entry is always the first item.
        if (configuration.hasAccount()) {
            nuggets.add(createHelpArticlesNugget());
        }

        // resolvePersonalisedHelp is empty only when personalised help is disabled. So featured
        // articles appear only in that case, and only if articles exist. Otherwise the
        // personalised block is added, which is empty when personalised help is off.
        List<HelpCentreNugget> personalisedHelpNuggets = resolvePersonalisedHelp(order);
        if (articleRepository.hasArticles() && personalisedHelpNuggets.isEmpty()) {
            addFeaturedArticleNuggets(nuggets);
        } else {
            nuggets.addAll(personalisedHelpNuggets);
        }

        // The header text depends on hasAccount(), and the sections follow directly below it.
        if (articleRepository.hasArticles()) {
            if (configuration.hasAccount()) {
                nuggets.add(createHeaderNugget(R.string.title_section_article_question_logged_in));
            } else {
                nuggets.add(createHeaderNugget(R.string.title_section_article_question));
            }
            addSectionNuggets(nuggets);
        }

        // Contact is shown whenever personalised help is on, and shouldHideContact is then
        // ignored. With personalised help off, contact needs an account and must not be hidden.
        if (configuration.isPersonalisedHelpEnabled() || (!configuration.shouldHideContact() && configuration.hasAccount())) {
            addContactNugget(nuggets);
        }

        return nuggets;
    }

    @NonNull
    public List<HelpCentreNugget> resolvePersonalisedHelp(OrderWrapper order) {
        List<HelpCentreNugget> nuggets = new ArrayList<>();
        boolean chapiEnabled = configuration.isPersonalisedHelpEnabled();
        if (chapiEnabled) {
            if (configuration.hasAccount()) {
                if (order != null) {
                    nuggets.add(new PersonalisedHelpNugget(order));
                } else {
                    nuggets.add(new PersonalisedHelpNoOrderNugget());
                }

                PersonalisedHelpButtonsNugget personalisedHelpButtonsNugget = new PersonalisedHelpButtonsNugget();
                // Without a customisation, the buttons nugget is still added but with no actions
                // set.
                if (configuration.getCustomisation() != null) {
                    personalisedHelpButtonsNugget.setActions(configuration.getCustomisation().getPersonalisation().getOrderActions());
                    Action callRestaurantAction = configuration.getCustomisation().getPersonalisation().getCallRestaurantAction();
                    personalisedHelpButtonsNugget.setCallRestaurantAction(callRestaurantAction);
                }
                nuggets.add(personalisedHelpButtonsNugget);
            } else {
                nuggets.add(new PersonalisedHelpLoginNugget());
            }
        }
        return nuggets;
    }

    /**
     * There is no hasArticles check here: the result follows whatever getArticlesForSectionId
     * returns, in the same order.
     */
    public List<HelpCentreNugget> resolveSectionListNuggets(@NonNull Long sectionId) {
        List<Article> articles = articleRepository.getArticlesForSectionId(sectionId);
        List<HelpCentreNugget> nuggets = new ArrayList<>();
        for (Article article : articles) {
            nuggets.add(createArticleNugget(article));
        }
        return nuggets;
    }
}
