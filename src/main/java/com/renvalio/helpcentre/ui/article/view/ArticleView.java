package com.renvalio.helpcentre.ui.article.view;

import com.renvalio.helpcentre.model.articles.Article;

/**
 * Shows one article's title and keeps the article for its click.
 */
public interface ArticleView {
    void setTitle(String title);

    void setArticle(Article article);
}
