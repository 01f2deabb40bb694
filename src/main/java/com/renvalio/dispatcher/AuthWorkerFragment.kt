package com.renvalio.dispatcher

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

private const val TAG_AUTH_WORKER = "com.renvalio.dispatcher.AuthWorkerFragment"

/**
 * A fragment with no view that runs the login screen for a legacy caller: it opens the account
 * screen when added, and once the user comes back it reports whether they are now logged in and
 * removes itself. The copy the fragment manager recreates (after rotation or process death) has no
 * dispatcher and no callback: its login screen is open already, so it only removes itself.
 */
internal class AuthWorkerFragment(
    private val workerFragmentManager: FragmentManager? = null,
    private val accountDispatcher: AccountDispatcher? = null
) : Fragment() {

    private var onResult: ((Boolean) -> Unit)? = null
    private var loginScreenShown = false

    fun login(onResult: (Boolean) -> Unit) {
        this.onResult = onResult
        workerFragmentManager!!.beginTransaction()
            .add(this, TAG_AUTH_WORKER)
            .commitNow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountDispatcher?.launchLoginScreen(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        // The account screen now covers the caller.
        loginScreenShown = true
    }

    override fun onResume() {
        super.onResume()
        if (loginScreenShown || accountDispatcher == null) {
            val loggedIn = accountDispatcher?.authStateProvider?.isUserLoggedIn() == true
            parentFragmentManager.beginTransaction().remove(this).commit()
            onResult?.invoke(loggedIn)
            onResult = null
        }
    }
}
