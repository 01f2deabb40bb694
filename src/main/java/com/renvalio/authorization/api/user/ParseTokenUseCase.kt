/*
 * Decodes the payload segment of a JWT into token user details; any failure, such as a null token,
 * bad Base64 or JSON, or a missing sub claim, is reported to the crash logger and yields null.
 */
package com.renvalio.authorization.api.user

import android.util.Base64
import com.renvalio.logging.CrashLogger
import java.nio.charset.Charset
import javax.inject.Inject
import org.json.JSONObject

class ParseTokenUseCase @Inject constructor(private val crashLogger: CrashLogger) {

    operator fun invoke(jwt: String?) = try {
        // jwt cannot be null because if it is we'll catch the NPE and handled crash it.

        @Suppress("NAME_SHADOWING")
        val jwt = jwt!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // A token such as "a.b.c" splits into three parts, while "a." becomes just ["a"] once
        // trailing empties are dropped and so has no payload segment.
        if (jwt.size < 2) throw IllegalArgumentException("Invalid jwt string")
        val decoded = Base64.decode(jwt[1], Base64.URL_SAFE)
        val decodedString = String(decoded, Charset.forName("UTF-8"))
        val json = JSONObject(decodedString)

        // Only sub is required, since getString throws when it is absent; the opt calls fall back
        // to empty strings or false.
        TokenUserDetails(
                renvaLioUserId = json.getString("sub"),
                renvaLioUserIdGlobal = json.optString("global_user_id"),
                userEmail = json.optString("email"),
                userGivenName = json.optString("name"),
                userSurname = json.optString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/surname"),
                isTemporaryUser = json.optBoolean("is_temporary_name"),
                isNewRegistration = json.optBoolean("is_new_registration"))

    } catch (throwable: Throwable) {
        crashLogger.logBreadcrumb("Tried to parse a null/invalid jwt")
        crashLogger.logHandledException(throwable)
        null
    }
}
