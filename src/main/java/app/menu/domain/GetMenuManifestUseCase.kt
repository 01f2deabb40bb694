/*
 * Loads the menu manifest and, when multi-language menus are enabled, may fetch it a second time
 * in a better language. The first request always runs. Its menu's language info decides whether to
 * keep that menu, reload by the app language's own manifest URL, or reload with the fallback
 * language. All of this runs on the IO context inside one timed block, which also reports how many
 * downloads were made.
 */
package app.menu.domain

import com.renvalio.configuration.coroutines.CoroutineContexts
import app.core.result.Result
import app.locale.AppLocaleManager
import app.menu.dialogs.TimerResult
import app.menu.dialogs.TimerWrapper
import app.featureflags.MenuMultiLanguageFeature
import app.menu.model.DomainSupportedLanguage
import app.menu.model.Menu
import app.menu.repository.MenuError
import app.menu.repository.MenuRepository
import com.renvalio.menu.model.MenuQuery
import kotlinx.coroutines.withContext

internal class GetMenuManifestUseCase(
    private val menuRepository: MenuRepository,
    private val coroutineContexts: CoroutineContexts,
    private val appLocaleManager: AppLocaleManager,
    private val menuMultiLanguageFeature: MenuMultiLanguageFeature,
    private val timerWrapper: TimerWrapper,
) {
    /**
     * Only the menu query is used, and requestManifest reads its restaurant name, service type
     * hint and refresh time.
     */
    data class Params(val menuQuery: MenuQuery)

    suspend fun execute(params: Params): Result<MenuError, Menu> =
        withContext(coroutineContexts.io) {
            val startTime = System.currentTimeMillis()
            /**
             * Whatever this block yields is what execute returns, so every branch must end in a
             * Result.
             */
            val timerResult = timerWrapper.trackTime("Global Menu Manifest Loading", startTime) {
                // At most 2, since each reload path adds one after the first request.
                var manifestDownloads = 1
                val result = requestManifest(params).let { firstResult ->
                    if (!menuMultiLanguageFeature.isEnabled) return@let firstResult
                    val menu = when (firstResult) {
                        is Result.Success -> firstResult.data
                        is Result.Failure -> return@let Result.Failure(firstResult.error)
                    }
                    // A menu without language info cannot be reloaded, so the first menu is kept.
                    val menuLanguageInfo = menu.menuLanguageInfo ?: return@let Result.Success(menu)
                    val appLanguage = appLocaleManager.localeState.value.appLocale.locale.language
                    val menuLanguage = menuLanguageInfo.language
                    val menuFallbackLanguage = menuLanguageInfo.fallBackLanguage
                    val menuSupportedLanguages = menuLanguageInfo.supportedLanguages
                    // Languages are compared ignoring case, so an app language of "EN" matches a
                    // menu language of "en" and nothing is fetched again.
                    if (appLanguage.equals(menuLanguage, true)) return@let Result.Success(menu)
                    // Reload the manifest in the app language when the menu supports it, else in the menu's fallback language
                    if (!menuSupportedLanguages.containsLanguage(appLanguage)) {
                        // If the fallback is the language already loaded, a reload would return
                        // the same menu, so the download count stays 1.
                        if (menuFallbackLanguage.equals(menuLanguage, true)) {
                            Result.Success(menu)
                        } else {
                            requestManifest(params, fallbackLanguage = menuFallbackLanguage)
                                .also { manifestDownloads += 1 }
                        }
                    } else {
                        // containsLanguage used the same case-insensitive match, so find returns
                        // an entry here. For example, with app "de", menu "en" and supported [de,
                        // fr], de's manifestUrl is fetched and ManifestDownloads becomes "2".
                        val supportedLanguage = menuSupportedLanguages
                            .findSupportedLanguageCode(appLanguage)?.manifestUrl
                        requestManifest(params, manifestUrlWithLanguage = supportedLanguage)
                            .also { manifestDownloads += 1 }
                    }
                }
                // The count is sent as a string in the timer's extra data under
                // "ManifestDownloads".
                TimerResult(result, mapOf("ManifestDownloads" to manifestDownloads.toString()))
            }
            timerResult
        }

    /**
     * Both language arguments default to null, which gives the first, plain request; each reload
     * sets only one of them.
     */
    private suspend fun requestManifest(params: Params, manifestUrlWithLanguage: String? = null, fallbackLanguage: String? = null) =
        menuRepository.fetchManifest(
            params.menuQuery.restaurantSeoName,
            params.menuQuery.serviceTypeHint,
            params.menuQuery.refreshMenuAsOf,
            manifestUrlWithLanguage,
            fallbackLanguage,
        )

    private fun List<DomainSupportedLanguage>.findSupportedLanguageCode(appLanguage: String) =
        this.find { it.supportedLanguage.equals(appLanguage, true) }

    private fun List<DomainSupportedLanguage>.containsLanguage(appLanguage: String) =
        this.any { it.supportedLanguage.equals(appLanguage, true) }
}
