/*
 * Shows terms and conditions in the info browser. loadContent opens the intent's EXTRA_URL when
 * one is given and otherwise the terms URL from dynamic config. Every pause stores the opt-out
 * cookie state for the last page that finished cleanly.
 */
package com.renvalio.app.ui.info;

import android.os.Bundle;

import com.renvalio.app.R;

public class TermsAndConditionsActivity extends InfoActivity {

    public static final String EXTRA_URL = "EXTRA_URL";

    private String requestedUrl;

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.dialog_title_tandc);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setOptInUserChoice();
    }

    @Override
    public void loadContent() {
        requestedUrl = getIntent().getStringExtra(EXTRA_URL);

        // A missing extra reads as null, which selects the dynamic config URL.
        if (requestedUrl == null) {
            loadUrl(mDynamicConfig.getTermsAndConditionsUrl());
        } else {
            loadUrl(requestedUrl);
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(String url) {
        return super.shouldOverrideUrlLoading(url);
    }
}
