package com.renvalio.helpcentre.ui.helpcentre.view;

import com.renvalio.helpcentre.model.articles.Section;

/**
 * Shows one article section's title and keeps the section for its click.
 */
public interface ArticleSectionView {
    void setTitle(String title);

    void setSection(Section section);
}
