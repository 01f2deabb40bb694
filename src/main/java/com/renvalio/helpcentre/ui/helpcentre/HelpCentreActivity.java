/*
 * Hosts the help centre screen. It injects its configuration and analytics and stores any order
 * passed in the intent as the current order. On first creation it adds HelpCentreFragment and
 * records the start. Back and up both go to the fragment first, and leave the screen only when the
 * fragment does not handle them.
 */
package com.renvalio.helpcentre.ui.helpcentre;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renvalio.helpcentre.HelpCentreIntentCreator;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.model.OrderWrapper;
import com.renvalio.helpcentre.util.UiUtils;

import javax.inject.Inject;

/**
 * The help centre: hosts HelpCentreFragment. An order passed in the order extra becomes the order
 * the help is about; a dispatcher://help link carries its order id and message in its query.
 */
public class HelpCentreActivity extends AppCompatActivity {

    @Inject HelpCentreConfiguration mHelpCentreConfiguration;
    @Inject HelpCentreAnalytics mHelpCentreAnalytics;

    private HelpCentreComponent diComponent;

    /**
     * The component is made only if none was set, so a test can supply its own through
     * setDiComponent before onCreate.
     */
    private void injectDependencies() {
        if (diComponent == null) {
            diComponent = HelpCentreComponent.Companion.component();
        }
        diComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before anything the
        // superclass does there, including restoring fragments.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_centre);
        UiUtils.setupHelpToolbar(this, R.string.title_activity_help_centre);

        // When the extra is missing, the configuration keeps whatever current order it already
        // had.
        OrderWrapper orderWrapper = getIntent().getParcelableExtra(HelpCentreIntentCreator.EXTRA_ORDER);
        if (orderWrapper != null) {
            mHelpCentreConfiguration.setCurrentOrderWrapper(orderWrapper);
        }

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second one, and the start would be counted twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.help_centre_container, new HelpCentreFragment())
                    .commit();
            mHelpCentreAnalytics.onHelpCentreStarted();
        }
    }

    /**
     * The fragment closes its search first; only then does back leave the help centre.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.help_centre_container);
        // Any other fragment, or a HelpCentreFragment that returns false, falls through to the
        // default back behaviour.
        if (!(fragment instanceof HelpCentreFragment) || !((HelpCentreFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is treated exactly like back, so the fragment gets its chance first here too.
        onBackPressed();
        return true;
    }

    /**
     * Takes effect only when called before onCreate, because injectDependencies keeps a component
     * that is already set.
     */
    @VisibleForTesting
    public void setDiComponent(HelpCentreComponent component) {
        diComponent = component;
    }
}
