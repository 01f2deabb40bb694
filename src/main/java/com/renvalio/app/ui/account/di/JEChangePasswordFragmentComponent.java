package com.renvalio.app.ui.account.di;

import com.renvalio.app.ui.account.ChangePasswordFragment;

/**
 * What ChangePasswordFragment needs of its component; a caller may hand the fragment another one
 * through setChangePasswordFragmentComponent.
 */
public interface JEChangePasswordFragmentComponent {
    void inject(ChangePasswordFragment fragment);
}
