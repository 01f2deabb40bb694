package com.renvalio.kirk

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import com.renvalio.account.host.AppStart
import com.renvalio.di.AppComponent
import com.renvalio.kirk.logs.CaptainsLog
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * PL14 (ship app logs): an entry logged through the Kirk of the app as it starts is kept with the
 * app's default fields, and the shipping job it schedules sends it to the logging service.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KirkTest {

    @Test
    fun aLoggedEntryIsShippedByTheJobItSchedules() {
        val application = AppStart.boot()

        AppComponent.instance.kirk().log(CaptainsLog().apply { fields[CaptainsLog.MODULE] = "Checkout" })

        val entries = KirkFile().takeAll().onEach { KirkFile().write(it) }
        val entry = entries.map(::JSONObject).single { it.optString(CaptainsLog.MODULE) == "Checkout" }
        assertEquals("Checkout", entry.getString(CaptainsLog.MODULE))
        assertEquals("IE", entry.getString("je_tenant"))
        val job = (application.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(AppComponent.instance.networkConfiguration().loggingUrl, job.extras.getLoggingServiceUrl())

        // The system runs the job once the device is online.
        val service = Robolectric.buildService(KirkJobService::class.java).create().get().apply { onBind(Intent()) }
        service.onStartJob(jobParameters(job.extras))
        runBlocking(dispatcher) {}

        assertTrue(KirkFile().takeAll().none { JSONObject(it).optString(CaptainsLog.MODULE) == "Checkout" })
    }

    /** The parameters the system hands a job: its extras, the rest unset. */
    private fun jobParameters(extras: PersistableBundle): JobParameters {
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        val arguments = constructor.parameterTypes.map {
            when (it) {
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                PersistableBundle::class.java -> extras
                else -> null
            }
        }
        return constructor.apply { isAccessible = true }.newInstance(*arguments.toTypedArray()) as JobParameters
    }
}
