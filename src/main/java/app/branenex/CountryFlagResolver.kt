/*
 * Maps countries to CountryFlag values, each wrapping a drawable id. A CountryCode is passed to
 * CountryIdSource, and calling that object yields the id. An ExternalCountry either goes through
 * the same CountryIdSource path via a fixed CountryCode, or names a drawable in DrawableIds
 * directly. Both paths end in createFlag.
 */
package app.branenex

import app.resources5.DrawableIds
import country.CountryCode
import countryflag.CountryIdSource
import countrymodel.CountryFlag
import countrymodel.ExternalCountry

class CountryFlagResolver {

    /**
     * CountryIdSource is built for the code and invoked at once. The Int it returns becomes the
     * flag's drawable id.
     */
    fun flagForCountryCode(countryCode: CountryCode): CountryFlag =
        createFlag(CountryIdSource(countryCode)())

    fun flagForExternalCountry(externalCountry: ExternalCountry): CountryFlag =
        when (externalCountry) {
            // Australia, Austria, Germany, Ireland, Italy, New Zealand, Spain and the United
            // Kingdom reuse the CountryCode path. For example, UnitedKingdom gives the same
            // drawable id as flagForCountryCode(CountryCode.UK).
            ExternalCountry.Australia -> createFlag(CountryIdSource(CountryCode.AU)())
            ExternalCountry.Austria -> createFlag(CountryIdSource(CountryCode.AT)())
            // The remaining countries take a fixed drawable id from DrawableIds instead of
            // CountryIdSource.
            ExternalCountry.Belgium -> createFlag(DrawableIds.ic_pie_flag_belgium)
            ExternalCountry.Bulgaria -> createFlag(DrawableIds.ic_pie_flag_bulgaria)
            ExternalCountry.Canada -> createFlag(DrawableIds.ic_pie_flag_canada)
            ExternalCountry.Denmark -> createFlag(DrawableIds.ic_pie_flag_denmark)
            ExternalCountry.France -> createFlag(DrawableIds.ic_pie_flag_france)
            ExternalCountry.Germany -> createFlag(CountryIdSource(CountryCode.DE)())
            ExternalCountry.Ireland -> createFlag(CountryIdSource(CountryCode.IE)())
            ExternalCountry.Italy -> createFlag(CountryIdSource(CountryCode.IT)())
            ExternalCountry.NewZealand -> createFlag(CountryIdSource(CountryCode.NZ)())
            ExternalCountry.Spain -> createFlag(CountryIdSource(CountryCode.ES)())
            ExternalCountry.UnitedKingdom -> createFlag(CountryIdSource(CountryCode.UK)())
            ExternalCountry.Netherlands -> createFlag(DrawableIds.ic_pie_flag_netherlands)
            ExternalCountry.Poland -> createFlag(DrawableIds.ic_pie_flag_poland)
            ExternalCountry.Luxembourg -> createFlag(DrawableIds.ic_pie_flag_luxembourg)
            ExternalCountry.Switzerland -> createFlag(DrawableIds.ic_pie_flag_switzerland)
            ExternalCountry.Israel -> createFlag(DrawableIds.ic_pie_flag_israel)
            ExternalCountry.Slovakia -> createFlag(DrawableIds.ic_pie_flag_slovakia)
            ExternalCountry.UnitedStates -> createFlag(DrawableIds.ic_pie_flag_united_states)
        }

    /**
     * Both public methods build their result here, so every flag is constructed the same way.
     */
    private fun createFlag(drawableId: Int): CountryFlag = CountryFlag(drawableId)
}
