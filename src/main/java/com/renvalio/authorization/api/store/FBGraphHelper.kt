/*
 * Fetches the signed-in Facebook user's email with a blocking Graph "me" request limited to the
 * email field, and returns an empty string on any failure.
 */
package com.renvalio.authorization.api.store

import android.os.Bundle
import androidx.annotation.WorkerThread
import com.facebook.AccessToken
import com.facebook.GraphRequest
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class FBGraphHelper @Inject constructor() {

  /**
   * Must run off the main thread because executeAndWait blocks until the network call finishes;
   * any exception becomes "".
   */
  @WorkerThread
  fun getFacebookEmail(): String {
    val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), null)
    val parameters = Bundle()
    parameters.putString("fields", EMAIL)
    request.parameters = parameters
    return try {
      extractEmail(request.executeAndWait().jsonObject)
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * A null response body or a missing email field also yields "".
   */
  private fun extractEmail(json: JSONObject?): String {
    if (json == null) {
      return ""
    } else {
      return try {
        json.getString(EMAIL)
      } catch (e: JSONException) {
        ""
      }
    }
  }

  companion object {
    private const val EMAIL = "email"
  }
}
