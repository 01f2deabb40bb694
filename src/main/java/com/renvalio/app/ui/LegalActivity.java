/*
 * Sets up the legal screen: the toolbar becomes the action bar with an up arrow and a title, the
 * legal fragment is added only on first creation, and a screen-view event is logged each time the
 * activity starts.
 */
package com.renvalio.app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEActivity;

/**
 * Hosts the LegalFragment: terms, privacy and cookies policies, acknowledgements and the EULA.
 */
public class LegalActivity extends JEActivity {

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_legal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar exists.
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.title_legal);
        }

        // After recreation, the fragment manager restores the fragment from saved state, so adding
        // it again would put a second copy into the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.legal_content, new LegalFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button, returning to whatever screen is below this one
        // rather than to a fixed parent.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Logged in onStart rather than onCreate, so coming back to this screen from another app
        // or activity logs another screen view.
        getEventLogger().logEvent(TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", "/legal")
                .build());
    }
}
