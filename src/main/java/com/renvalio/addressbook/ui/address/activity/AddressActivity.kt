/*
 * Hosts a navigation graph and owns the AddressComponent that injects this activity and has an
 * inject for AddressFragment. onCreate builds or reuses the component, injects, inflates the
 * layout, then wires the toolbar to the NavController. A destination listener hides this toolbar
 * while addressFragment is shown. Up navigation uses the same AppBarConfiguration and falls back
 * to the default activity handling.
 */
package com.renvalio.addressbook.ui.address.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.renvalio.addressbook.ui.R
import com.renvalio.addressbook.ui.address.di.AddressComponent
import com.renvalio.addressbook.ui.address.di.DaggerAddressComponent
import com.renvalio.di.AppComponent
import com.renvalio.logging.logDebug

class AddressActivity : AppCompatActivity(), () -> String by { "AddressActivity" } {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var toolbar: Toolbar

    // Public and lateinit so setDiComponent can supply a component first; injectDependencies
    // builds one only when none was set.
    lateinit var addressComponent: AddressComponent

    private fun setupNavigationListener(navController: NavController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->

            // The address fragment has its own toolbar, so the activity's one is hidden
            if (destination.id == R.id.addressFragment) {
                logDebug { "AddressFragment showing. Has its own toolbar as it needs to change title based on intent." }
                toolbar.visibility = View.GONE
            } else {
                toolbar.visibility = View.VISIBLE
            }
        }
    }

    private fun setupToolbarNavigation() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val navController = findNavController(R.id.nav_host_fragment)
        // The graph's start destination is top-level, so it shows no up arrow there; the fallback
        // listener returns false, so up presses it cannot handle are reported as unhandled.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Registered last because the listener reads the toolbar field, which is assigned only at
        // the top of this method.
        setupNavigationListener(navController)
    }

    private fun injectDependencies() {
        if (!this::addressComponent.isInitialized) {
            addressComponent = DaggerAddressComponent.builder()
                .activity(this)
                .appComponent(AppComponent.instance)
                .build()
        }
        addressComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the component exists if super.onCreate recreates fragments
        // from saved state.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.global_activity_address)
        setupToolbarNavigation()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    // Takes effect only before onCreate; a later call replaces the field after injection has
    // already happened.
    internal fun setDiComponent(component: AddressComponent) {
        addressComponent = component
    }
}
