/*
 * Sets up one account screen. onCreate inflates a shared layout, installs its toolbar as the
 * action bar with an up arrow and the subclass's title, and adds the subclass's fragment into the
 * content container only on a first start. Subclasses supply just the title resource and the
 * fragment, and the up arrow gets the same handling as the back key.
 */
package com.renvalio.app.ui.account;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEActivity;

/**
 * Hosts one account section's fragment under a toolbar whose up button goes back.
 */
public abstract class AccountSectionActivity extends JEActivity {

    @StringRes
    protected abstract int getTitleResId();

    protected abstract Fragment newSectionFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_section);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getTitleResId());
        }

        // A recreated activity gets its fragment back from the fragment manager, so replacing it
        // here would discard the restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.account_content, newSectionFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
