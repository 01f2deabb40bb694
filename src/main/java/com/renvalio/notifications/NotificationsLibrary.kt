/*
 * Registers a logger tree by adding it to the shared loggerTrees collection.
 */
package com.renvalio.notifications

import com.renvalio.notifications.logger.LoggerTree
import com.renvalio.notifications.logger.loggerTrees

object NotificationsLibrary {

    fun plantLogger(logger: LoggerTree) {
        loggerTrees += logger
    }
}
