package com.renvalio.app.ui.account.di;

import com.renvalio.app.ui.account.AccountCreditFragment;

/**
 * What AccountCreditFragment needs of its component; a caller may hand the fragment another one
 * through setAccountCreditFragmentComponent.
 */
public interface JEAccountCreditFragmentComponent {
    void inject(AccountCreditFragment fragment);
}
