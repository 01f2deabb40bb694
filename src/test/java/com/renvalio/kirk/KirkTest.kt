package com.renvalio.kirk

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import com.renvalio.di.AppComponent
import com.renvalio.kirk.logs.CaptainsLog
import com.renvalio.serp.start.SearchStart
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
 * Ship app logs from the app's start: the search a user makes from home is logged by the
 * app's HTTP stack into Kirk with the app's default fields, and the shipping job it schedules
 * sends it to the logging service on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KirkTest {

    @Test
    fun aSearchFromHomeIsLoggedAndShippedByTheJobItSchedules() {
        val results = SearchStart.searchFromHome(SearchStart.home(), "D02")

        fun searches(entries: List<String>) = entries.map(::JSONObject)
            .filter { it.optString(CaptainsLog.MODULE) == "Networking" && it.optString("Url").contains("restaurants/bypostcode/") }
        val search = searches(KirkFile().takeAll().onEach { KirkFile().write(it) }).first()
        assertEquals("GET", search.getString("HttpMethod"))
        assertEquals(200, search.getInt("StatusCode"))
        assertEquals("IE", search.getString("je_tenant"))
        val job = (results.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
            .single { it.service.className == KirkJobService::class.java.name }
        assertEquals(AppComponent.instance.networkConfiguration().loggingUrl, job.extras.getLoggingServiceUrl())

        // The system runs the job once the device is online.
        val service = Robolectric.buildService(KirkJobService::class.java).create().get().apply { onBind(Intent()) }
        service.onStartJob(jobParameters(job.extras))
        runBlocking(dispatcher) {}

        assertTrue(searches(KirkFile().takeAll()).isEmpty())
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
