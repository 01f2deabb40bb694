package com.renvalio.app.ui.account.di;

import com.renvalio.app.di.JEPresenterFragmentComponent;
import com.renvalio.app.ui.account.AccountModule;

import dagger.Component;

/**
 * Built for each account credit fragment from its presenter fragment graph and an AccountModule.
 */
@Component(
        dependencies = { JEPresenterFragmentComponent.class },
        modules = { AccountModule.class }
)
public interface AccountCreditFragmentComponent extends JEAccountCreditFragmentComponent {
}
