package com.renvalio.authorization.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel
import com.renvalio.authorization.ui.di.AccountComponent
import com.renvalio.authorization.ui.di.DaggerAccountComponent
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.KEY_PENDING_INTENT
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Hosts the sign-in screens (login, challenge, create account, guest, forgot and reset password)
 * in one navigation graph. The extras of the starting intent pick the first screen; see
 * IntentNavigationResolver. A successful login or sign-up finishes with RESULT_OK and, when the
 * caller passed one, starts the pending intent.
 */
class AccountActivity : AppCompatActivity(), () -> String by { "AccountActivity" } {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalAccountRegistrationFeature: GlobalAccountRegistrationFeature

    @Inject
    lateinit var intentNavigationResolver: IntentNavigationResolver

    internal lateinit var accountComponent: AccountComponent

    private lateinit var appBarConfiguration: AppBarConfiguration

    private val accountViewModel: AccountViewModel by viewModels { viewModelFactory }

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun injectDependencies() {
        // A component set through setDiComponent is kept, so tests can hand in their own graph.
        if (!this::accountComponent.isInitialized) {
            accountComponent = DaggerAccountComponent.builder()
                .activity(this)
                .appComponent(AppComponent.instance)
                .build()
        }
        accountComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, because fragments restored there inject from
        // accountComponent.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        // The graph is an xml resource, so it is set here rather than in the layout. After a
        // recreation the controller restores its back stack onto it.
        navController.setGraph(R.xml.account_navigation)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        accountViewModel.pendingIntent = intent.getParcelableExtra(KEY_PENDING_INTENT)

        // Only a fresh start navigates; after a recreation the graph restores its own back stack.
        if (savedInstanceState == null) {
            intentNavigationResolver(intent, navController)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentNavigationResolver(intent, navController)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        accountViewModel.onActivityResultSmartLock(requestCode, resultCode, data)
        accountViewModel.sendActivityResultEvent(
            if (resultCode == Activity.RESULT_OK) {
                ActivityResultEvent.OnActivityResultOk
            } else {
                ActivityResultEvent.OnActivityResultCancelled
            }
        )
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * Called by the screens once the user is signed in and nothing is left to do here.
     */
    fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        accountViewModel.pendingIntent?.let { startActivity(it) }
        finish()
    }

    // Must be called before onCreate to take effect.
    internal fun setDiComponent(component: AccountComponent) {
        accountComponent = component
    }
}
