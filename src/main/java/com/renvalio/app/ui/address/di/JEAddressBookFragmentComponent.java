package com.renvalio.app.ui.address.di;

import com.renvalio.app.ui.address.AddressBookFragment;

/**
 * What AddressBookFragment needs of its component.
 */
public interface JEAddressBookFragmentComponent {
    void inject(AddressBookFragment fragment);
}
