/*
 * Shows the cookies policy page from the URL given by the dynamic config, with its own action bar
 * title.
 */
package com.renvalio.app.ui.info;

import android.os.Bundle;

import com.renvalio.app.R;

public class CookiesPolicyActivity extends InfoActivity {

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.dialog_title_cookies_policy);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setOptInUserChoice from InfoActivity is called on every pause, not only when the screen
        // closes.
        setOptInUserChoice();
    }

    @Override
    public void loadContent() {
        loadUrl(mDynamicConfig.getCookiesPolicyUrl());
    }
}
