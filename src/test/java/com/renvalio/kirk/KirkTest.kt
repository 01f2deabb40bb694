package com.renvalio.kirk

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import com.renvalio.kirk.logs.CaptainsLog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KirkTest {

    private val configuration = object : KirkConfiguration() {
        override fun applyDefaultFields(defaultFields: HashMap<String, Any>) {
            defaultFields["je_environment"] = "local"
            defaultFields[CaptainsLog.MODULE] = "Default"
        }

        override fun getUrl() = "http://localhost:8080/logs"
    }

    @Test
    fun aLoggedEntryIsKeptWithItsDefaultsAndShippingIsScheduled() {
        val context = RuntimeEnvironment.getApplication()
        Kirk.init(context)

        Kirk(configuration, KirkLogSanitizer(), false).log(CaptainsLog().apply { fields[CaptainsLog.MODULE] = "Checkout" })

        val entry = JSONObject(KirkFile().takeAll().single())
        assertEquals("Checkout", entry.getString(CaptainsLog.MODULE))
        assertEquals("local", entry.getString("je_environment"))
        val job = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals("http://localhost:8080/logs", job.extras.getLoggingServiceUrl())
    }
}
