package com.renvalio.kirk

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Ships the waiting Kirk entries to the logging service once the device is online. Entries that
 * fail to ship are written back and go with the next job.
 */
class KirkJobService : JobService() {

    private val client = OkHttpClient()

    override fun onStartJob(params: JobParameters): Boolean {
        val url = params.extras.getLoggingServiceUrl()
        CoroutineScope(dispatcher).launch {
            val kirkFile = KirkFile()
            val entries = kirkFile.takeAll()
            val shipped = entries.isEmpty() || ship(url, entries)
            if (!shipped) entries.forEach { kirkFile.write(it) }
            logDebug { "Shipped ${entries.size} entries: $shipped" }
            jobFinished(params, !shipped)
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = true

    private fun ship(url: String, entries: List<String>): Boolean =
        try {
            val body = entries.joinToString("\n").toRequestBody(JSON)
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.isSuccessful }
        } catch (exception: Exception) {
            false
        }

    companion object {
        private const val JOB_ID = 0x4b49524b
        private val JSON = "application/json".toMediaType()

        /**
         * Schedules one shipping job for when the device is online; a job already waiting is
         * replaced.
         */
        @JvmStatic
        fun triggerLog(context: Context, logData: LogData) {
            val extras = PersistableBundle().apply { setLoggingServiceUrl(logData.url) }
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, KirkJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build()
            context.getJobScheduler().schedule(job)
        }
    }
}
