/*
 * Shows a fixed ratings site in the shared browser screen, loading it only when the activity
 * starts fresh. Page events switch the base activity between its loading, content and error views.
 * A single error flag makes sure a failed load ends on the error view rather than on the content
 * view when that load finishes.
 */
package com.renvalio.app.ui.info;

import android.os.Bundle;

import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.ui.BrowserActivity;

import javax.inject.Inject;

public class FoodHygeneBrowserActivity extends BrowserActivity {

    @Inject IntentCreator intentCreator;

    private boolean hasError;

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingLabelText(R.string.label_loading);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active);

        // A recreated activity that has saved state issues no load from here.
        if (savedInstanceState == null) {
            loadUrl("http://ratings.food.gov.uk");
        }
    }

    @Override
    protected void onPageLoadFinished(String url) {
        // Finishing after an error leaves the error view showing, because only the next start
        // clears the flag.
        if (!hasError) {
            showContent();
        }
    }

    @Override
    protected void onPageLoadStarted(String url) {
        hasError = false;
        showLoading();
    }

    @Override
    protected void onReceivedError(int errorCode, String description, String failingUrl) {
        // The next page load start clears this flag; until then, later page events leave the
        // error view showing.
        hasError = true;
        showError();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_info;
    }
}
