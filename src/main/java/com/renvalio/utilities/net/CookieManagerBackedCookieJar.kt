/*
 * Backs OkHttp's cookie storage with the Android WebView CookieManager, which is obtained through
 * the supplied function on every load and save. Loading turns the manager's single cookie string
 * into parsed Cookie objects for the URL, and saving writes each response cookie back in its
 * string form. If the manager cannot be obtained, the failure is logged and reported to the crash
 * logger. After that, loading yields no cookies and saving stores none.
 */
package com.renvalio.utilities.net

import android.webkit.CookieManager
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.Logger
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.flatMap
import com.renvalio.utilities.result.mapError
import com.renvalio.utilities.result.success
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

private const val TAG = "CookieManagerBackedCookieJar"

internal class CookieManagerBackedCookieJar(
  private val crashLogger: CrashLogger,
  private val getCookieManager: () -> Result<Throwable, CookieManager>
) : CookieJar {

  private fun logLoadError(error: Throwable) {
    Logger.logState(TAG, "Load Cookie Manager", "Failed to load native CookieManager: ${error.localizedMessage}")
    crashLogger.logHandledException(error)
  }

  // Only the cookie name is logged, never its value
  private fun logCookie(cookie: String, url: HttpUrl) {
    Logger.logState(TAG, "Load Cookie", "url: $url, cookie: ${cookie.substringBefore("=")}")
  }

  override fun loadForRequest(url: HttpUrl): List<Cookie> {
    val cookieResult = getCookieManager()
      .mapError { error ->
        logLoadError(error)
        error
      }
      .flatMap { cookieManager ->
        cookieManager.getCookie(url.toString())
          ?.let { success(it) }
          ?: error(Unit)
      }

    return when (cookieResult) {
      is Result.Error -> emptyList()
      is Result.Success -> {
        // For example, "a=1; path=/; b=2" yields "a=1" and "b=2", because the path entry is
        // dropped before parsing.
        val cookiePairs = cookieResult.value.split(";")
          .asSequence()
          .map { it.trim() }
          .filterNot { it.startsWith("path=") }
          .toList()

        // Entries that Cookie.parse rejects are dropped, but their names are still logged.
        cookiePairs.mapNotNull { cookieString ->
          Cookie.parse(url, cookieString).also { logCookie(cookieString, url) }
        }
      }
    }
  }

  override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    when (val result = getCookieManager()) {
      is Result.Error -> logLoadError(result.value)
      is Result.Success -> {
        val cookieManager = result.value
        cookies.forEach { cookie ->
          cookieManager.setCookie(url.toString(), cookie.toString())
          Logger.logState(TAG, "Store Cookie", "url: $url, cookie: ${cookie.name}")
        }
      }
    }
  }
}
