/*
 * Binds one article row. setTitle writes the text, and setArticle stores the article that a tap on
 * the title passes to the listener. Taps made before an article is set are ignored because of the
 * null check in onClick.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.view.View;
import android.widget.TextView;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.model.articles.Article;
import com.renvalio.helpcentre.ui.article.view.ArticleView;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListener;
import com.renvalio.justrecycle.InjectableViewHolder;

public class ArticleViewHolder extends InjectableViewHolder implements ArticleView, View.OnClickListener {

    private final HelpCentreUiListener listener;
    private TextView titleView;
    private Article article;

    public ArticleViewHolder(View itemView, HelpCentreUiListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    protected void injectViews(View view) {
        // The click is registered once here, so every tap on a bound row goes through onClick and
        // reads the article held at tap time.
        titleView = view.findViewById(R.id.tv_article_title);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_article_title && article != null) {
            listener.onArticleClicked(article);
        }
    }

    @Override
    public void setArticle(Article article) {
        this.article = article;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
