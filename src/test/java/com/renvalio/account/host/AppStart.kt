package com.renvalio.account.host

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.cloudinary.android.MediaManager
import com.facebook.FacebookSdk
import com.google.android.material.navigation.NavigationView
import com.google.firebase.FirebaseApp
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.ui.HomeActivity
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.backend.LocalBackend
import com.renvalio.helpcentre.di.HelpCentreComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule

/**
 * The app's start for the account tests, as the start command does it: the manifest's Application
 * on the LOCAL environment (the backend stand-in), with Firebase and Facebook started before its
 * onCreate as their init providers do on a device. A test using it runs with
 * `@LazyApplication(LazyApplication.LazyLoad.ON)` and no application of its own.
 */
object AppStart {

    // The registry keeps callbacks weakly.
    private var hook: ApplicationLifecycleCallback? = null

    fun boot(): Application = boot(*emptyArray<Pair<String, String>>())

    /**
     * [debugVariants] (experiment key to variant key) are the Optimizely variants picked on the debug
     * screen, as it leaves them for the app's next start.
     */
    fun boot(vararg debugVariants: Pair<String, String>): Application {
        LocalBackend.ensureStarted()
        lastHandler()
        // Each boot is a new process start: the help centre's graph, built once a process from the app's graph of that time.
        HelpCentreComponent.Companion::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // And DebugPreferences, set up once a process from the first context: a test's plain Application included.
        DebugPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        hook = ApplicationLifecycleCallback { app, stage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                app.getSharedPreferences("DebugPreferences", Context.MODE_PRIVATE)
                    .edit().putString("DEBUG_ENVIRONMENT", "LOCAL").commit()
                app.getSharedPreferences(app.getString(com.renvalio.configuration.api.R.string.debug_optimizely_experiments_file_name), Context.MODE_PRIVATE)
                    .edit().apply { debugVariants.forEach { (experiment, variant) -> putString(experiment, variant) } }.commit()
                if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
                if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(app)
                // Cloudinary's MediaManager, set up once a process, starts unset, right before the app's
                // onCreate, whatever set it up since boot() was called.
                MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
            }
        }
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(hook)
        return RuntimeEnvironment.getApplication()
    }

    /**
     * The process's last uncaught-exception handler, which Android's runtime sets in every app
     * process and a plain JVM lacks: the handlers the app's SDKs put in front of it (Crashlytics)
     * hand every uncaught exception on to it, and fail without one. It prints what reaches it.
     */
    fun lastHandler() {
        if (Thread.getDefaultUncaughtExceptionHandler() != null) return
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            throwable.printStackTrace()
        }
    }

    /** Home as the splash opens it (dispatcher://global_home), its feed under the drawer. */
    fun openHome(application: Application): HomeActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("dispatcher://global_home?createActivityStack=false"))
            .setPackage(application.packageName)
        return Robolectric.buildActivity(HomeActivity::class.java, resolved(intent)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Taps the shown drawer entry [itemId] (an id of home's drawer menu, e.g. R.id.help) and returns the
     * intent it starts, for a result or not, with the activity the manifest routes it to.
     */
    fun openDrawerItem(home: HomeActivity, @IdRes itemId: Int): Intent {
        val menu = home.findViewById<NavigationView>(com.renvalio.app.R.id.navigation_view).menu
        check(menu.findItem(itemId)?.isVisible == true) { "the drawer shows no ${home.resources.getResourceEntryName(itemId)}" }
        menu.performIdentifierAction(itemId, 0)
        return resolved(nextStarted(home))
    }

    /** Runs the main looper, its clock moving on with real time, until [activity] starts another (20 s at most). */
    fun nextStarted(activity: Activity): Intent {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${activity.javaClass.simpleName} started nothing")
    }

    /** Starts the activity an intent resolves to (as [resolved]) and brings it to the resumed state. */
    fun launch(intent: Intent): Activity {
        val route = resolved(intent)
        val type = Class.forName(route.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, route).setup().get()
    }

    /** The intent with the activity the manifest routes it to (an explicit intent stays as it is). */
    fun resolved(intent: Intent): Intent {
        if (intent.component != null) return intent
        val info = checkNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)) {
            "no activity in the manifest takes $intent"
        }
        return Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name)
    }

    /**
     * On a device Retrofit hands its answers to the main thread (the LiveData the app sets from
     * them asks for it); it tells a device by the VM's name, which here is the JVM's. With this
     * rule Retrofit starts as on a device. The test class also carries
     * `@Config(instrumentedPackages = ["retrofit2"])`, which gives it a sandbox of its own, so no
     * other test meets that Retrofit. Its app's crash handler is the first in the JVM's chain, so a
     * crash in it is logged by that app only, not by the apps of other sandboxes.
     */
    fun retrofitOnTheMainThread(): TestRule = object : ExternalResource() {
        override fun before() {
            Thread.setDefaultUncaughtExceptionHandler(null)
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform")
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }
    }

    /** Signs the consumer in on the app's login screen, as the drawer's login opens it. */
    fun signIn(application: Application, email: String, password: String) {
        val intent = Intent(application, AccountActivity::class.java).putExtra("key.login", true)
        logIn(Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get(), email, password)
    }

    /** Fills the login screen's form with [email] and [password], taps log in and waits for it to close signed in. */
    fun logIn(activity: Activity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.edittext_email).setText(email)
        activity.findViewById<EditText>(R.id.edittext_password).setText(password)
        activity.findViewById<Button>(R.id.button_login).performClick()
        idleUntil { activity.isFinishing }
        check(shadowOf(activity).resultCode == Activity.RESULT_OK) { "$email was not signed in" }
    }

    /** Lays [view] out at a phone screen's size, as the first frame would. */
    fun laidOut(view: ViewGroup) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The texts of the shown text views under [view], in drawing order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the services the app has started since, as the system would (Robolectric only records them). */
    fun runStartedServices(application: Application) {
        while (true) {
            val intent = shadowOf(application).nextStartedService ?: return
            val name = intent.component?.className ?: application.packageManager.resolveService(intent, 0)!!.serviceInfo.name
            Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().startCommand(0, 1)
        }
    }

    /** Signs the consumer in through home's drawer login and hands the result back to home, as a user does. */
    fun signInFromDrawer(home: HomeActivity, email: String, password: String) {
        home.findViewById<NavigationView>(com.renvalio.app.R.id.navigation_view).menu
            .performIdentifierAction(com.renvalio.app.R.id.login, 0)
        val login = checkNotNull(shadowOf(home).nextStartedActivityForResult) { "the drawer's login started nothing" }.intent
        logIn(launch(login), email, password)
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, null)
    }

    /** Runs the main looper, with the backend's answers coming in, until the condition holds (5 s at most). */
    fun idleUntil(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }
}
