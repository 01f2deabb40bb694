/*
 * Builds or reuses its own injection component and injects itself. It then inflates the address
 * book layout, sets the action bar title and up arrow, and adds a fresh AddressBookFragment to the
 * content container only on a first start. The up arrow gets the same handling as the back key.
 */
package com.renvalio.app.ui.address;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.ui.address.di.DaggerAddressBookActivityComponent;
import com.renvalio.app.ui.address.di.JEAddressBookActivityComponent;
import com.renvalio.app.ui.base.JEActivity;

import javax.inject.Inject;

/**
 * Hosts the AddressBookFragment. The fragment reads the addresses and the geocoding flag from this
 * activity's intent and sets the result the caller gets back.
 */
public class AddressBookActivity extends JEActivity {

    /**
     * Stays null until injectDependencies runs, unless it is assigned first, and is then kept for
     * the activity's life.
     */
    protected JEAddressBookActivityComponent addressBookActivityComponent;

    @Inject
    IntentCreator intentCreator;

    @Override
    protected void injectDependencies() {
        // A component set through setAddressBookActivityComponent is reused and not rebuilt.
        if (addressBookActivityComponent == null) {
            // Built on top of the activity component, so this graph can use whatever that parent
            // graph exposes.
            addressBookActivityComponent = DaggerAddressBookActivityComponent.builder()
                    .jEActivityComponent(getActivityComponent())
                    .build();
        }
        addressBookActivityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);

        // No toolbar is installed here, unlike on the account screens, so the bar comes from the
        // theme, and getSupportActionBar returns null when the window has none.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.address_book_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only on a first start; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.address_book_content, new AddressBookFragment())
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
