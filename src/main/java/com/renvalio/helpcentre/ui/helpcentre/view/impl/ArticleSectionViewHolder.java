/*
 * Binds one article section row in the help centre list. The holder keeps the Section it was last
 * given, so a tap on the title can report it. injectViews must run before setTitle, since it looks
 * up the title view.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.view.View;
import android.widget.TextView;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.model.articles.Section;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListener;
import com.renvalio.helpcentre.ui.helpcentre.view.ArticleSectionView;
import com.renvalio.justrecycle.InjectableViewHolder;

/**
 * Shows a section title and passes clicks on it to the listener.
 */
public class ArticleSectionViewHolder extends InjectableViewHolder implements ArticleSectionView, View.OnClickListener {

    private final HelpCentreUiListener listener;
    private TextView titleView;
    /**
     * Stays null until setSection is called, and onClick passes on whatever is held at that
     * moment.
     */
    private Section section;

    public ArticleSectionViewHolder(View itemView, HelpCentreUiListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public Section getSection() {
        return section;
    }

    @Override
    protected void injectViews(View view) {
        titleView = view.findViewById(R.id.tv_section_name);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the title view has this holder as its click listener; the id check guards that
        // single route.
        if (v.getId() == R.id.tv_section_name) {
            listener.onSectionClicked(section);
        }
    }

    @Override
    public void setSection(Section section) {
        this.section = section;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
