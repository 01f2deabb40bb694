/*
 * Dagger module for the address book screen that hands out its presenter, a list layout manager
 * and the list adapter. The context, listener and resources are fixed when the module is
 * constructed and reused by every provider call, while each call builds a new object.
 */
package com.renvalio.app.ui.address.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.ui.address.AddressBookListAdapter;
import com.renvalio.app.ui.address.AddressBookPresenter;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import dagger.Provides;

@dagger.Module
public class AddressBookModule {

    private Context context;
    private Resources resources;
    private AddressBookListAdapter.AddressBookListener listener;

    public AddressBookModule(Context context, AddressBookListAdapter.AddressBookListener listener, Resources resources) {
        this.context = context;
        this.resources = resources;
        this.listener = listener;
    }

    @Provides
    AddressBookPresenter addressBookPresenter(Bus bus, Consumer consumer, AuthStateProvider authStateProvider, EventLogger eventLogger) {
        return new AddressBookPresenter(bus, consumer, authStateProvider, eventLogger);
    }

    @Provides
    RecyclerView.LayoutManager layoutManager() {
        // LinearLayoutManager built with only a context uses vertical orientation, so the address
        // list scrolls top to bottom.
        return new LinearLayoutManager(context);
    }

    @Provides
    AddressBookListAdapter addressBookListAdapter() {
        return new AddressBookListAdapter(listener, resources);
    }

}
