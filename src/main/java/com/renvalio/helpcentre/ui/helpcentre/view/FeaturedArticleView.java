package com.renvalio.helpcentre.ui.helpcentre.view;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.model.articles.Article;

/**
 * Shows one featured article as a button.
 */
public interface FeaturedArticleView {
    void setButtonArticleFeaturedAtPosition(@NonNull Article article);
}
