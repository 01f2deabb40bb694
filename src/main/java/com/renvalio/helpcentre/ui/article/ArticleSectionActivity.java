/*
 * A screen for one article section, found through the section id in its launching Intent, with the
 * section's name as the toolbar title. Its dependencies come from a HelpCentreComponent. A test
 * can supply that component through setDiComponent before onCreate; otherwise the shared component
 * is fetched on first injection.
 */
package com.renvalio.helpcentre.ui.article;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.model.articles.Section;
import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.util.UiUtils;

import javax.inject.Inject;

public class ArticleSectionActivity extends AppCompatActivity {

    @Inject ArticleRepository mArticleRepository;
    @Inject HelpCentreConfiguration mHelpCentreConfiguration;

    private HelpCentreComponent diComponent;

    private Section findCurrentSection() {
        Section section = null;

        if (getIntent() != null) {
            // A missing extra gives id 0, which is passed to the repository unchanged.
            long sectionId = getIntent()
                    .getLongExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_SECTION_ID", 0L);
            section = mArticleRepository.getSectionForId(sectionId);
        }

        return section;
    }

    private void injectDependencies() {
        if (diComponent == null) {
            diComponent =  HelpCentreComponent.Companion.component();
        }

        diComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate sets the fields before any fragments restored during
        // that call can reach them.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_section);

        Section currentSection = findCurrentSection();

        // When no section is found, the toolbar is set up with a null title.
        UiUtils.setupHelpToolbar(this, currentSection != null ? currentSection.getName() : null);
    }

    @VisibleForTesting
    public void setDiComponent(HelpCentreComponent component) {
        diComponent = component;
    }
}
