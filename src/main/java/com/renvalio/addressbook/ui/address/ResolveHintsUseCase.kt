/*
 * Builds the hint texts for the six address fields. Each hint is first looked up in the string
 * resources by country, then marked with a trailing asterisk when the views configuration makes
 * that field required. Countries other than DK, IE, IT, NO and ES share the generic strings. The
 * six finished strings go to HintProvider in field order.
 */
package com.renvalio.addressbook.ui.address

import android.content.res.Resources
import com.renvalio.addressbook.ui.R
import com.renvalio.configuration.CountryCode
import javax.inject.Inject

class ResolveHintsUseCase @Inject constructor(
    private val viewsConfiguration: ViewsConfiguration,
    private val countryCode: CountryCode,
    private val resources: Resources
) {

    operator fun invoke(): HintProvider {
        // All six lookups follow this pattern. A country gets its own hints only if it has a
        // branch in every one of them; otherwise it falls through to the generic else branch. The
        // values are vars because the required checks below may replace them.
        var line1 = when (countryCode) {
            CountryCode.DK -> resources.getString(R.string.global_address_book_hint_street_address_line_1_dk)
            CountryCode.IE -> resources.getString(R.string.global_address_book_hint_street_address_line_1_ie)
            CountryCode.IT -> resources.getString(R.string.global_address_book_hint_street_address_line_1_it)
            CountryCode.NO -> resources.getString(R.string.global_address_book_hint_street_address_line_1_no)
            CountryCode.ES -> resources.getString(R.string.global_address_book_hint_street_address_line_1_es)
            else -> resources.getString(R.string.global_address_book_hint_street_address_line_1)
        }

        var line2 = when (countryCode) {
            CountryCode.DK -> resources.getString(R.string.global_address_book_hint_street_address_line_2_dk)
            CountryCode.IE -> resources.getString(R.string.global_address_book_hint_street_address_line_2_ie)
            CountryCode.IT -> resources.getString(R.string.global_address_book_hint_street_address_line_2_it)
            CountryCode.NO -> resources.getString(R.string.global_address_book_hint_street_address_line_2_no)
            CountryCode.ES -> resources.getString(R.string.global_address_book_hint_street_address_line_2_es)
            else -> resources.getString(R.string.global_address_book_hint_street_address_line_2)
        }

        var line3 = when (countryCode) {
            CountryCode.DK -> resources.getString(R.string.global_address_book_hint_street_address_line_3_dk)
            CountryCode.IE -> resources.getString(R.string.global_address_book_hint_street_address_line_3_ie)
            CountryCode.IT -> resources.getString(R.string.global_address_book_hint_street_address_line_3_it)
            CountryCode.NO -> resources.getString(R.string.global_address_book_hint_street_address_line_3_no)
            CountryCode.ES -> resources.getString(R.string.global_address_book_hint_street_address_line_3_es)
            else -> resources.getString(R.string.global_address_book_hint_street_address_line_3)
        }

        var line4 = when (countryCode) {
            CountryCode.DK -> resources.getString(R.string.global_address_book_hint_street_address_line_4_dk)
            CountryCode.IE -> resources.getString(R.string.global_address_book_hint_street_address_line_4_ie)
            CountryCode.IT -> resources.getString(R.string.global_address_book_hint_street_address_line_4_it)
            CountryCode.NO -> resources.getString(R.string.global_address_book_hint_street_address_line_4_no)
            CountryCode.ES -> resources.getString(R.string.global_address_book_hint_street_address_line_4_es)
            else -> resources.getString(R.string.global_address_book_hint_street_address_line_4)
        }

        // City and postcode use differently named resources but the same country branches as the
        // street lines.
        var city = when (countryCode) {
            CountryCode.DK -> resources.getString(R.string.global_address_book_hint_city_dk)
            CountryCode.IE -> resources.getString(R.string.global_address_book_hint_city_ie)
            CountryCode.IT -> resources.getString(R.string.global_address_book_hint_city_it)
            CountryCode.NO -> resources.getString(R.string.global_address_book_hint_city_no)
            CountryCode.ES -> resources.getString(R.string.global_address_book_hint_city_es)
            else -> resources.getString(R.string.global_address_book_hint_city)
        }

        var postCode = when (countryCode) {
            CountryCode.DK -> resources.getString(R.string.global_address_book_hint_postcode_dk)
            CountryCode.IE -> resources.getString(R.string.global_address_book_hint_postcode_ie)
            CountryCode.IT -> resources.getString(R.string.global_address_book_hint_postcode_it)
            CountryCode.NO -> resources.getString(R.string.global_address_book_hint_postcode_no)
            CountryCode.ES -> resources.getString(R.string.global_address_book_hint_postcode_es)
            else -> resources.getString(R.string.global_address_book_hint_postcode)
        }

        if (viewsConfiguration.line1.requirement == Requirement.REQUIRED) {
            // The hint is passed as the argument, not as the format string, so any percent sign in
            // the resource text is copied unchanged.
            line1 = String.format("%s*", line1)
        }

        if (viewsConfiguration.line2.requirement == Requirement.REQUIRED) {
            line2 = String.format("%s*", line2)
        }

        if (viewsConfiguration.line3.requirement == Requirement.REQUIRED) {
            line3 = String.format("%s*", line3)
        }

        if (viewsConfiguration.line4.requirement == Requirement.REQUIRED) {
            line4 = String.format("%s*", line4)
        }

        if (viewsConfiguration.city.requirement == Requirement.REQUIRED) {
            city = String.format("%s*", city)
        }

        // Each check is independent of the others, so any subset of the six fields can carry the
        // marker, including none or all of them.
        if (viewsConfiguration.postCode.requirement == Requirement.REQUIRED) {
            postCode = String.format("%s*", postCode)
        }

        // Values are passed by position and all are strings, so swapping two of them would give
        // the wrong hint to a field without any compile error.
        return HintProvider(line1, line2, line3, line4, city, postCode)
    }
}
