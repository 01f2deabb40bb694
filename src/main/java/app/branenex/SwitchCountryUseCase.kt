/*
 * Changes the stored country on the IO context. It logs out any signed-in user, then resets the
 * stored preferences while keeping the install id, the BraneNex flag and the feedback preference.
 * The order matters: values are read first, stores are cleared and re-seeded, the kept values are
 * written back, and debug builds are reset last.
 */
package app.branenex

import android.content.SharedPreferences
import auth.AuthStateProvider
import buildinfo.BuildConfig
import coroutines.CoroutineContexts
import country.CountryCode
import debugtools.DebugFeatureFlagResetter
import kotlinx.coroutines.withContext
import logout.LogoutReason
import logout.LogoutRepository
import preferences.BasketRepository
import preferences.DebugPreferences

class SwitchCountryUseCase(
    private val authStateProvider: AuthStateProvider,
    private val logoutRepository: LogoutRepository,
    private val renvaLioPreferences: BasketRepository,
    private val commonPreferences: SharedPreferences,
    private val debugPreferences: DebugPreferences,
    private val debugFeatureFlagResetter: DebugFeatureFlagResetter,
    private val coroutineContexts: CoroutineContexts,
    private val buildConfig: BuildConfig
) {

    suspend fun switchCountry(countryCode: CountryCode) = withContext(coroutineContexts.io()) {
        // The install id is read before logout and before any clearing, so it can be written back
        // afterwards. A null value selects the branch that does not clear.
        val installId: String? = renvaLioPreferences.getInstallId()
        if (authStateProvider.isLoggedIn()) {
            logoutRepository.logout(LogoutReason.LogoutTrigger)
        }

        // Kept across the preferences reset below
        val giftCardPreference = renvaLioPreferences.isBraneNexEnabled()
        val feedbackPreference = renvaLioPreferences.getFeedbackPreference()

        // When an install id exists, both stores are wiped and re-seeded. When it is null, nothing
        // is cleared and only the country code is overwritten.
        if (installId != null) {
            renvaLioPreferences.edit().apply {
                clear()
                putCountryCode(countryCode.name)
                putInstallId(installId)
                commit()
            }

            // The common store keeps just INSTALL_ID. commit is called on the editor that apply
            // returns.
            commonPreferences.edit().apply {
                clear()
                putString("INSTALL_ID", installId)
            }.commit()
        } else {
            // Without an install id, every other stored value survives the country switch.
            renvaLioPreferences.edit().apply {
                putCountryCode(countryCode.name)
                commit()
            }
        }

        // The saved values are restored in both branches. This undoes the clear when one happened,
        // and rewrites unchanged values otherwise.
        renvaLioPreferences.setBraneNexEnabled(giftCardPreference)
        renvaLioPreferences.setFeedbackPreference(feedbackPreference)

        // Only in debug builds, the debug preferences are cleared and debugFeatureFlagResetter is
        // reset.
        if (buildConfig.isDebug()) {
            debugPreferences.edit().let { preferences ->
                preferences.clear().commit()
            }
            debugFeatureFlagResetter.reset()
        }
    }
}
