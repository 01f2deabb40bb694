/*
 * Shows the licence page from the app's assets, so it loads without a network. The bar gets its
 * EULA title after the base onCreate has run.
 */
package com.renvalio.app.ui.info;

import android.os.Bundle;

import com.renvalio.app.R;

/**
 * The end-user licence agreement, bundled with the app.
 */
public class EulaActivity extends InfoActivity {

    public static final String EULA_URL = "file:///android_asset/eula.html";

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.dialog_title_eula);
    }

    @Override
    public void loadContent() {
        loadUrl(EULA_URL);
    }
}
