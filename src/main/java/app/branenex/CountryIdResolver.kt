/*
 * Resolves countries to Int ids, using the same split as CountryFlagResolver. A CountryCode is
 * looked up through CountryIdLookup. An ExternalCountry either delegates to idForCountryCode with
 * a fixed code, or returns a constant from MenuItemUiModelFactory.
 */
package app.branenex

import country.CountryCode
import countrymodel.CountryIdLookup
import countrymodel.ExternalCountry

class CountryIdResolver {

    /**
     * The lookup object is created and invoked immediately. Its Int result is returned unchanged.
     */
    fun idForCountryCode(countryCode: CountryCode): Int = CountryIdLookup(countryCode)()

    fun idForExternalCountry(externalCountry: ExternalCountry): Int =
        when (externalCountry) {
            // These eight countries delegate to idForCountryCode, so their ids stay identical to
            // the CountryCode lookup for the same code.
            ExternalCountry.Australia -> idForCountryCode(CountryCode.AU)
            ExternalCountry.Austria -> idForCountryCode(CountryCode.AT)
            // The other twelve countries return a fixed MenuItemUiModelFactory constant, bypassing
            // CountryIdLookup.
            ExternalCountry.Belgium -> MenuItemUiModelFactory.canonical_be
            ExternalCountry.Bulgaria -> MenuItemUiModelFactory.canonical_bg
            ExternalCountry.Canada -> MenuItemUiModelFactory.canonical_ca
            ExternalCountry.Denmark -> MenuItemUiModelFactory.canonical_dk
            ExternalCountry.France -> MenuItemUiModelFactory.canonical_fr
            ExternalCountry.Germany -> idForCountryCode(CountryCode.DE)
            ExternalCountry.Ireland -> idForCountryCode(CountryCode.IE)
            ExternalCountry.Italy -> idForCountryCode(CountryCode.IT)
            ExternalCountry.NewZealand -> idForCountryCode(CountryCode.NZ)
            ExternalCountry.Spain -> idForCountryCode(CountryCode.ES)
            ExternalCountry.UnitedKingdom -> idForCountryCode(CountryCode.UK)
            ExternalCountry.Netherlands -> MenuItemUiModelFactory.canonical_nl
            ExternalCountry.Poland -> MenuItemUiModelFactory.canonical_pl
            ExternalCountry.Luxembourg -> MenuItemUiModelFactory.canonical_lux
            ExternalCountry.Switzerland -> MenuItemUiModelFactory.canonical_ch
            ExternalCountry.Israel -> MenuItemUiModelFactory.canonical_il
            ExternalCountry.Slovakia -> MenuItemUiModelFactory.canonical_sk
            ExternalCountry.UnitedStates -> MenuItemUiModelFactory.canonical_us
        }
}
