/*
 * Wraps a message in a CaptainsLog tagged with Module "AppSupport" and passes it to the injected
 * Kirk.
 */
package com.renvalio.appsupport

import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.CaptainsLog
import javax.inject.Inject

class KirkLogger @Inject constructor(private val kirk: Kirk) {
    fun log(message: String) {
        val log = CaptainsLog().apply {
            fields["Module"] = "AppSupport"
            fields["Message"] = message
        }

        kirk.log(log)
    }
}
