package com.renvalio.app.ui.account.di;

import com.renvalio.app.ui.account.AccountInfoFragment;

/**
 * What AccountInfoFragment needs of its component; a caller may hand the fragment another one
 * through setAccountInfoFragmentComponent.
 */
public interface JEAccountInfoFragmentComponent {
    void inject(AccountInfoFragment fragment);
}
