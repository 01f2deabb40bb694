/*
 * Activity that injects itself, shows the help toolbar and places an ArticleViewerFragment in its
 * container.
 */
package com.renvalio.helpcentre.ui.article;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.util.UiUtils;

/**
 * Hosts the article viewer for the article id extra.
 */
public class ArticleViewerActivity extends AppCompatActivity {

    private HelpCentreComponent diComponent;

    private void injectDependencies() {
        // A component set through setDiComponent before onCreate is kept; the shared component is
        // fetched only when none has been set.
        if (diComponent == null) {
            diComponent = HelpCentreComponent.Companion.component();
        }
        diComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fields are filled before any restored fragment
        // is attached.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_viewer);
        UiUtils.setupHelpToolbar(this);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.article_viewer_container, new ArticleViewerFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @VisibleForTesting
    public void setDiComponent(HelpCentreComponent component) {
        diComponent = component;
    }
}
