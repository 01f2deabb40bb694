package com.renvalio.authorization.ui.platform

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.renvalio.authorization.ui.di.DaggerAccountServiceComponent
import com.renvalio.di.AppComponent
import javax.inject.Inject

/**
 * Hands the app's account authenticator to the system, so the signed-in account shows in the
 * device's account settings.
 */
class AuthenticatorService : Service() {

    @Inject
    lateinit var accountAuth: AccountAuthenticator

    override fun onCreate() {
        super.onCreate()
        DaggerAccountServiceComponent.builder()
            .service(this)
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)
    }

    override fun onBind(intent: Intent): IBinder? = accountAuth.iBinder
}
