/*
 * Opens a feedback form in its own screen. It picks a form id from the intent, or else from the
 * dynamic configuration, and reads optional custom variables and a screenshot uri from the intent.
 * It then asks the director to load the form. A loaded form's fragment goes into the layout's
 * container, and a failed load, a closed form or a missing id ends the screen.
 */
package com.renvalio.feedback

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.renvalio.configuration.DynamicConfig
import com.renvalio.dispatcher.FeedbackDispatcher
import com.renvalio.feedback.di.FeedbackLibrary
import com.renvalio.feedback.director.UsabillaDirector
import com.renvalio.logging.CrashLogger
import javax.inject.Inject

/**
 * Shows the Usabilla feedback form. The form id comes from the intent, or else from the app's
 * configuration; custom variables and a screenshot may come with the intent too. Closing the form
 * closes the screen.
 */
class UsabillaFeedbackActivity : AppCompatActivity() {

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var usabillaDirector: UsabillaDirector

    @Inject
    lateinit var dynamicConfig: DynamicConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before anything the
        // superclass starts during that call.
        FeedbackLibrary.install(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usabilla_feedback)

        val formId = intent.getStringExtra(FeedbackDispatcher.EXTRA_UB_FORM_ID) ?: dynamicConfig.usabillaFeedbackFormId
        // With neither an intent extra nor a configured id there is no form, so the error is
        // logged as handled and the screen finishes, returning before any form is requested.
        if (formId == null) {
            crashLogger.logHandledException(IllegalStateException("No feedback form id"))
            finish()
            return
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val variables = intent.getSerializableExtra(FeedbackDispatcher.EXTRA_UB_CUSTOM_VARIABLES) as HashMap<String, Any>?
        val screenshot = intent.getStringExtra(FeedbackDispatcher.EXTRA_UB_BITMAP_URI)?.let { uri ->
            try {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(uri))
            } catch (e: Exception) {
                // The form is still shown, only without the screenshot.
                crashLogger.logHandledException(e)
                null
            }
        }

        // The success callback commits while allowing state loss, since it may arrive after the
        // activity has saved its state, when a plain commit would throw.
        usabillaDirector.showPassiveFeedbackForm(
            this,
            formId,
            variables,
            screenshot,
            onLoadSuccess = { formClient ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_feedback_form, formClient.fragment)
                    .commitAllowingStateLoss()
            },
            onLoadFail = { finish() },
            onFormClosed = { finish() }
        )
    }
}
