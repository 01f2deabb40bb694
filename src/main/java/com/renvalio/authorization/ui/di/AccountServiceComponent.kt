/*
 * Dagger component that injects AuthenticatorService, using the Service bound through its builder
 * and the bindings AppComponent exposes.
 */
package com.renvalio.authorization.ui.di

import android.app.Service
import com.renvalio.authorization.ui.platform.AuthenticatorService
import com.renvalio.di.AppComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Builds the account authenticator for the system's account service.
 */
@Component(dependencies = [AppComponent::class])
interface AccountServiceComponent {

    fun inject(authenticatorService: AuthenticatorService)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun service(service: Service): Builder
        fun appComponent(appComponent: AppComponent): Builder
        // build fails unless both service and appComponent were supplied first.
        fun build(): AccountServiceComponent
    }
}
