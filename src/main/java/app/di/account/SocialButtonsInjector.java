/*
 * Writes the given ViewModelFactory straight into SocialButtonsFragment's viewModelFactory field,
 * replacing whatever was there.
 */
package app.di.account;

import com.renvalio.authorization.ui.social.SocialButtonsFragment;

import viewmodel.ViewModelFactory;

public final class SocialButtonsInjector {

    public static void injectPresenter(SocialButtonsFragment fragment, ViewModelFactory presenter) {
        fragment.viewModelFactory = presenter;
    }
}
