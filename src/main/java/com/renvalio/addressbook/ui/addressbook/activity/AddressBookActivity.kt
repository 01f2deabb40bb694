/*
 * Hosts the address book screen: it sets up the layout and toolbar and routes both system back and
 * toolbar up into one BackPressed event on its view model. Injection builds an
 * AddressBookComponent unless one was set beforehand, and the component stays public for other
 * code to inject from. Through function-type delegation the activity can be called as a function
 * that returns "AddressBookActivity".
 */
package com.renvalio.addressbook.ui.addressbook.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renvalio.addressbook.ui.R
import com.renvalio.addressbook.ui.addressbook.di.AddressBookComponent
import com.renvalio.addressbook.ui.addressbook.di.DaggerAddressBookComponent
import com.renvalio.addressbook.ui.common.FragmentEvent
import com.renvalio.configuration.CountryCode
import com.renvalio.di.AppComponent
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Hosts AddressBookFragment. Back is handed to the fragment, which decides what the caller gets
 * back.
 */
class AddressBookActivity : AppCompatActivity(), () -> String by { "AddressBookActivity" } {

    // Filled by addressBookComponent.inject in injectDependencies.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var countryCode: CountryCode

    // Either set by setDiComponent before onCreate or built in injectDependencies; read before
    // either throws UninitializedPropertyAccessException.
    lateinit var addressBookComponent: AddressBookComponent

    // The view model lives as long as the activity across configuration changes, and is created
    // lazily with the injected factory.
    private val viewModel: AddressBookActivityViewModel by viewModels { viewModelFactory }

    private fun injectDependencies() {
        // Keeps a component supplied through setDiComponent.
        if (!this::addressBookComponent.isInitialized) {
            // Built from this activity and the app-wide component.
            addressBookComponent = DaggerAddressBookComponent.builder()
                .activity(this)
                .appComponent(AppComponent.instance)
                .build()
        }
        // Injects on every onCreate, whichever way the component was obtained.
        addressBookComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, because a restored fragment injects from the component.
        injectDependencies()
        super.onCreate(savedInstanceState)
        // The layout must contain a Toolbar with id toolbar, which the lookup below needs.
        setContentView(R.layout.global_activity_address_book)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Tied to this activity's lifecycle and always enabled, so system back never finishes the
        // activity by default; it only sends the event.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.sendFragmentEvent(FragmentEvent.BackPressed)
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up takes the same route as back, and returning true marks it handled.
        viewModel.sendFragmentEvent(FragmentEvent.BackPressed)
        return true
    }

    // Must be called before onCreate to take effect.
    internal fun setDiComponent(component: AddressBookComponent) {
        addressBookComponent = component
    }
}
