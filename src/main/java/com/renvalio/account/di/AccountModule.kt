package com.renvalio.account.di

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import dagger.Module
import dagger.Provides

@Module
object AccountModule {

    /**
     * The system keyboard service, for hiding the keyboard once a form is sent.
     */
    @Provides
    @FragmentScope
    @JvmName("providesInputMethodManager\$account_renvalioRelease")
    internal fun providesInputMethodManager(application: Application): InputMethodManager =
        application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
