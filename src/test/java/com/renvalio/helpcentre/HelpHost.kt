package com.renvalio.helpcentre

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.renvalio.analytics.EventLogger
import com.renvalio.authorization.api.user.TokenUserDetails
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.helpcentre.di.HelpCentreComponent
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import java.lang.reflect.Proxy
import com.google.gson.JsonParser
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/**
 * The app's graph for the help screens, as the app builds it (UK, LOCAL environment on the backend
 * stand-in, signed out or signed in as the data set's Sam Taylor), with no Crashlytics or analytics
 * on this host.
 */
object HelpHost {

    fun start(application: Application, signedIn: Boolean = false) {
        val root = LocalBackend.ensureStarted()
        Kirk.init(application)
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        val token = if (signedIn) signIn(root) else null
        val authState = object : AuthStateProvider {
            override fun getAuthToken(): String? = token
            override fun peekAuthToken(): String? = token
            override fun isLoggedInSocial() = false
            override fun isUserLoggedIn() = token != null
        }
        val user = if (signedIn) TokenUserDetails("501", null, "sam.taylor@example.com", "Sam", "Taylor") else TokenUserDetails()
        val app = AppComponent.initAppComponent(
            application, authState, TokenUserDetailsProvider { user }, CountryCode.UK, Environment.LOCAL, Bus(), false, false
        )
        // As the app's start does: the help features wait for the experiments to load.
        app.experimentManager().init("help-host", emptyList())
        AppComponent.instance = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "crashLogger" -> off(CrashLogger::class.java)
                "experimentManager" -> off(ExperimentManager::class.java)
                "eventLogger" -> off(EventLogger::class.java)
                else -> method.invoke(app, *(args ?: emptyArray()))
            }
        } as AppComponent
        // The help graph is built once per process from AppComponent.instance: each test's app gets its own.
        HelpCentreComponent.Companion::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn(root: String): String = OkHttpClient().newCall(
        Request.Builder().url(root + "identity/connect/token")
            .header("Authorization", Credentials.basic("consumer_android_native", "native-secret"))
            .post(FormBody.Builder().add("grant_type", "password")
                .add("username", "sam.taylor@example.com").add("password", "Burger-2026").build())
            .build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            if (!done()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    private fun <T> off(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
    )
}
