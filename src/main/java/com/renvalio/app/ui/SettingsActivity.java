/*
 * Shows the app settings screen. onCreate inflates activity_settings, sets the toolbar as the
 * action bar with an up arrow and a title, and fills the version label when the package's version
 * name can be read. Tapping the toolbar's home item hides the soft keyboard and then goes back.
 * Every onStart logs a Screen tracking event for /settings through the base class's event logger.
 */
package com.renvalio.app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.utilities.ui.Keyboard;

import javax.inject.Inject;

public class SettingsActivity extends JEActivity {

    @BindView(R.id.settings_version)
    TextView mVersion;

    @Inject
    Analytics mAnalytics;

    @Inject
    Keyboard mKeyboard;

    /**
     * getCurrentFocus returns null when no view has focus. In that case a new, unattached View is
     * used, so mKeyboard always receives a non-null view.
     */
    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(this);
        }
        mKeyboard.hideSoftKeyboard(currentFocus);
    }

    /**
     * Returns null both when PackageManager throws NameNotFoundException and when it returns no
     * PackageInfo, so the caller has a single case to test.
     */
    private String getVersionName() {
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (pinfo != null) {
                return pinfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //no op
        }
        return null;
    }

    @Override
    protected void injectDependencies() {
        // Asks the activity component to fill this activity's @Inject fields, including mAnalytics
        // and mKeyboard.
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.title_app_settings);
            actionBar.setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active);
        }

        String versionName = getVersionName();
        // When there is no version name, the label keeps the visibility that the layout gives it.
        if (versionName != null) {
            mVersion.setVisibility(View.VISIBLE);
            mVersion.setText(getString(R.string.label_version, versionName));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before onBackPressed, while this activity's focused view can
            // still be found.
            hideKeyboard();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        getEventLogger().logEvent(TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", "/settings")
                .build());
    }
}
