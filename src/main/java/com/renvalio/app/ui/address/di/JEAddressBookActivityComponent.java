package com.renvalio.app.ui.address.di;

import com.renvalio.app.ui.address.AddressBookActivity;

/**
 * What AddressBookActivity needs of its component.
 */
public interface JEAddressBookActivityComponent {
    void inject(AddressBookActivity activity);
}
