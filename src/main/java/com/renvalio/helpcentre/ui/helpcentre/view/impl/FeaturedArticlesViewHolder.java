/*
 * Binds one featured article tile, with a title and an icon, and passes taps on the whole tile to
 * the listener. The bound Article is not kept in a field: bindArticle stores it as the title
 * view's tag, and onClick reads it back from there.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.model.articles.Article;
import com.renvalio.helpcentre.model.helpcentre.FeaturedArticle;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListener;
import com.renvalio.helpcentre.ui.helpcentre.view.FeaturedArticleView;
import com.renvalio.justrecycle.InjectableViewHolder;

public class FeaturedArticlesViewHolder extends InjectableViewHolder implements FeaturedArticleView,
        View.OnClickListener {

    private final HelpCentreUiListener listener;
    private TextView titleView;
    private ImageView logoView;

    public FeaturedArticlesViewHolder(View itemView, HelpCentreUiListener listener) {
        super(itemView);
        this.listener = listener;
    }

    private void bindArticle(@NonNull TextView textView, @NonNull ImageView imageView, @NonNull Article item) {
        textView.setText(item.getTitle());
        textView.setTag(item);
        // The icon is chosen for each article by FeaturedArticle.getIconResourceId.
        imageView.setImageResource(FeaturedArticle.getIconResourceId(item));
    }

    private void notifyActionButtonClicked(Article item) {
        listener.onActionButtonClicked(item);
    }


    @Override
    protected void injectViews(View view) {
        titleView = view.findViewById(R.id.feature_article_title);
        logoView = view.findViewById(R.id.feature_article_logo);
        // The click listener sits on the container, so a tap anywhere on the tile counts, not just
        // on the title.
        View container = view.findViewById(R.id.feature_article_container);
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feature_article_container) {
            // The tag is set only in bindArticle, so this cast sees the article from the latest
            // setButtonArticleFeaturedAtPosition call.
            notifyActionButtonClicked((Article) titleView.getTag());
        }
    }

    @Override
    public void setButtonArticleFeaturedAtPosition(@NonNull Article article) {
        bindArticle(titleView, logoView, article);
    }
}
