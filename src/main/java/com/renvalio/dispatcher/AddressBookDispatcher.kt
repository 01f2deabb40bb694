/*
 * Builds, without starting, ACTION_VIEW intents that open the address book list or a
 * single-address screen within the caller's own package. The plain variants always target the
 * global authorities, while the Intl variants read GlobalAddressBookFeature on each call and
 * choose between global and legacy authorities. Extras tell the target whether to return the
 * chosen address, whether the address must be geocodeable and whether to show a geocoding error.
 * The companion holds the authority names and extra keys these intents use, and callers start the
 * returned intent themselves.
 */
package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renvalio.dispatcher.Dispatcher.AddressBook.Args.Address
import com.renvalio.dispatcher.Dispatcher.AddressBook.Args.AddressWrapper
import com.renvalio.experiment.fullstack.GlobalAddressBookFeature
import javax.inject.Inject

class AddressBookDispatcher @Inject constructor(private val globalAddressBookFeature: GlobalAddressBookFeature) : Dispatcher.AddressBook {

    /**
     * Both flags are copied straight into extras, and the authority is always the global address
     * book whatever the feature flag says.
     */
    override fun createAddressBookIntent(context: Context, returnAddressOnClick: Boolean, requireGeocodeableAddress: Boolean): Intent {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(GLOBAL_ADDRESSBOOK_URI_BASE)
        val uri = builder.build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.`package` = context.packageName
        intent.putExtra(EXTRA_ADDRESS_RETURN_ON_SELECT, returnAddressOnClick)
        intent.putExtra(EXTRA_ADDRESS_GEOCODE_VALIDATION, requireGeocodeableAddress)
        return intent
    }

    /**
     * With the feature on, only whether addressWrapper is non-null reaches the target, as the
     * return-on-select flag, and the wrapper itself is dropped; with it off, the legacy screen
     * gets the wrapper as EXTRA_ADDRESSES and no return flag. For example, feature on with a
     * wrapper gives global-addressbook with return-on-select true, while feature off with a null
     * wrapper gives legacy-addressbook carrying only the geocode extra.
     */
    override fun createAddressBookIntentIntl(context: Context, addressWrapper: AddressWrapper?, requireGeocodeableAddress: Boolean): Intent {
        // Read once so the authority and the extras below follow the same flag value within one
        // call.
        val addressbookEnabled = globalAddressBookFeature.isFeatureEnabled
        val uriBase = if (addressbookEnabled) GLOBAL_ADDRESSBOOK_URI_BASE else LEGACY_ADDRESSBOOK_URI_BASE
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(uriBase)
        val uri = builder.build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.`package` = context.packageName
        if (addressbookEnabled) {
            if (addressWrapper != null) {
                intent.putExtra(EXTRA_ADDRESS_RETURN_ON_SELECT, true)
            } else {
                intent.putExtra(EXTRA_ADDRESS_RETURN_ON_SELECT, false)
            }
        } else {
            if (addressWrapper != null) {
                intent.putExtra(EXTRA_ADDRESSES, addressWrapper)
            }
        }
        intent.putExtra(EXTRA_ADDRESS_GEOCODE_VALIDATION, requireGeocodeableAddress)
        return intent
    }

    /**
     * A null address is left out entirely, so the target finds no EXTRA_ADDRESS key rather than a
     * null value.
     */
    override fun createAddressIntent(context: Context, address: Address?, requireGeocodeableAddress: Boolean, displayGeocodingError: Boolean): Intent {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(GLOBAL_ADDRESS_URI_BASE)
        val uri = builder.build()
        val createAddressIntent = Intent(Intent.ACTION_VIEW, uri)
        createAddressIntent.`package` = context.packageName
        if (address != null) {
            createAddressIntent.putExtra(EXTRA_ADDRESS, address)
        }
        createAddressIntent.putExtra(EXTRA_ADDRESS_GEOCODE_VALIDATION, requireGeocodeableAddress)
        createAddressIntent.putExtra(EXTRA_ADDRESS_GEOCODE_ERROR, displayGeocodingError)
        return createAddressIntent
    }

    /**
     * Differs from createAddressIntent only in picking global-address or legacy-address from the
     * feature flag; the extras are identical.
     */
    override fun createAddressIntentIntl(context: Context, address: Address?, requireGeocodeableAddress: Boolean, displayGeocodingError: Boolean): Intent {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        val base = if (globalAddressBookFeature.isFeatureEnabled) GLOBAL_ADDRESS_URI_BASE else LEGACY_ADDRESS_URI_BASE
        builder.authority(base)
        val uri = builder.build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.`package` = context.packageName
        if (address != null) {
            intent.putExtra(EXTRA_ADDRESS, address)
        }
        intent.putExtra(EXTRA_ADDRESS_GEOCODE_VALIDATION, requireGeocodeableAddress)
        intent.putExtra(EXTRA_ADDRESS_GEOCODE_ERROR, displayGeocodingError)
        return intent
    }

    /**
     * Authorities select the target screen through the URI, and the EXTRA_ keys are the names
     * under which every extra above is stored, so readers must use these same constants.
     */
    companion object {
        // Dispatch Uris
        const val GLOBAL_ADDRESS_URI_BASE = "global-address"
        const val GLOBAL_ADDRESSBOOK_URI_BASE = "global-addressbook"
        const val LEGACY_ADDRESSBOOK_URI_BASE = "legacy-addressbook"
        const val LEGACY_ADDRESS_URI_BASE = "legacy-address"

        const val EXTRA_ADDRESS_GEOCODE_ERROR = "com.renvalio.app.IntentCreator.EXTRA_ADDRESS_GEOCODE_ERROR"
        const val EXTRA_ADDRESS_GEOCODE_VALIDATION = "com.renvalio.app.IntentCreator.EXTRA_GEOCODE_ADDRESS_VALIDATION"
        const val EXTRA_NO_SELECTABLE_ADDRESS = "com.renvalio.app.IntentCreator.EXTRA_NO_SELECTABLE_ADDRESS"
        const val EXTRA_ADDRESS_RETURN_ON_SELECT = "com.renvalio.app.IntentCreator.EXTRA_ADDRESS_RETURN_ON_SELECT"
        const val EXTRA_ADDRESSES = "com.renvalio.app.IntentCreator.EXTRA_ADDRESSES"
        const val EXTRA_ADDRESS = "com.renvalio.app.IntentCreator.EXTRA_ADDRESS"
        const val EXTRA_ADDRESS_ACTION = "com.renvalio.app.IntentCreator.EXTRA_ADDRESS_ACTION"
    }
}
