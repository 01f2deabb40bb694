/*
 * Works out which address-form elements to show for the injected country and whether each is
 * required, optional or hidden, by combining a fixed layout per country with two feature flags.
 * invoke reads both flags first, so every supported country gets the same postcode and
 * postcode-help requirement. It then picks one ViewsConfiguration for the country in a when
 * expression.
 */
package com.renvalio.addressbook.ui.address

import com.renvalio.addressbook.ui.address.Requirement.GONE
import com.renvalio.addressbook.ui.address.Requirement.OPTIONAL
import com.renvalio.addressbook.ui.address.Requirement.REQUIRED
import com.renvalio.addressbook.ui.address.UiElement.AddressName
import com.renvalio.addressbook.ui.address.UiElement.City
import com.renvalio.addressbook.ui.address.UiElement.Delete
import com.renvalio.addressbook.ui.address.UiElement.HelpPostCode
import com.renvalio.addressbook.ui.address.UiElement.Line
import com.renvalio.addressbook.ui.address.UiElement.Postcode
import com.renvalio.configuration.CountryCode
import javax.inject.Inject

/**
 * Both dependencies are fixed at construction, so calls differ only if the feature flags answer
 * differently between them.
 */
class ResolveViewsConfigurationUseCase @Inject constructor(
    private val countryCode: CountryCode,
    private val addressScreenFeatures: AddressScreenFeatures
) {

    /**
     * Each call reads both feature flags again; nothing is cached.
     */
    operator fun invoke(): ViewsConfiguration {

        // With this feature on, the postcode becomes OPTIONAL in every country branch; with it
        // off, it is REQUIRED.
        val postCodeRequirement = if (addressScreenFeatures.hasDeliveryAddressPostcodeOptionalFeatureEnabled()) {
            OPTIONAL
        } else {
            REQUIRED
        }

        // The postcode help is either REQUIRED or GONE, never OPTIONAL.
        val helpPostCodeRequirement = if (addressScreenFeatures.hasPostCodeHelpEnabled()) {
            REQUIRED
        } else {
            GONE
        }

        // There is no else branch, so a new CountryCode value will not compile until it gets its
        // own branch here.
        return when (countryCode) {
            CountryCode.UK -> ViewsConfiguration(
                line1 = Line(REQUIRED),
                line2 = Line(OPTIONAL),
                line3 = Line(OPTIONAL),
                line4 = Line(GONE),
                city = City(REQUIRED),
                postCode = Postcode(postCodeRequirement),
                helpPostCode = HelpPostCode(helpPostCodeRequirement),
                addressName = AddressName(GONE),
                delete = Delete(GONE),
            )
            // AU and NZ throw IllegalStateException through error(), so callers must not call
            // invoke for them.
            CountryCode.AU, CountryCode.NZ -> error("${countryCode.name} does not support {native_customer_details}")
            CountryCode.DK -> ViewsConfiguration(
                line1 = Line(REQUIRED),
                line2 = Line(REQUIRED),
                line3 = Line(OPTIONAL),
                line4 = Line(GONE),
                city = City(REQUIRED),
                postCode = Postcode(postCodeRequirement),
                helpPostCode = HelpPostCode(helpPostCodeRequirement),
                addressName = AddressName(REQUIRED),
                delete = Delete(REQUIRED),
            )
            CountryCode.NO -> ViewsConfiguration(
                line1 = Line(REQUIRED),
                line2 = Line(OPTIONAL),
                line3 = Line(OPTIONAL),
                line4 = Line(OPTIONAL),
                city = City(REQUIRED),
                postCode = Postcode(postCodeRequirement),
                helpPostCode = HelpPostCode(helpPostCodeRequirement),
                addressName = AddressName(REQUIRED),
                delete = Delete(REQUIRED),
            )
            CountryCode.IT -> ViewsConfiguration(
                line1 = Line(REQUIRED),
                line2 = Line(REQUIRED),
                line3 = Line(REQUIRED),
                line4 = Line(OPTIONAL),
                city = City(REQUIRED),
                postCode = Postcode(postCodeRequirement),
                helpPostCode = HelpPostCode(helpPostCodeRequirement),
                addressName = AddressName(REQUIRED),
                delete = Delete(REQUIRED),
            )
            // IE and ES share one layout: the UK line set, with address name and delete required.
            CountryCode.IE, CountryCode.ES -> ViewsConfiguration(
                line1 = Line(REQUIRED),
                line2 = Line(OPTIONAL),
                line3 = Line(OPTIONAL),
                line4 = Line(GONE),
                city = City(REQUIRED),
                postCode = Postcode(postCodeRequirement),
                helpPostCode = HelpPostCode(helpPostCodeRequirement),
                addressName = AddressName(REQUIRED),
                delete = Delete(REQUIRED),
            )
        }
    }
}
