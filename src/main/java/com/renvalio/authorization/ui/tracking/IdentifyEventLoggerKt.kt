/*
 * Holds the log tag used in this package, set to the simple class name of IdentifyEventLogger.
 */
package com.renvalio.authorization.ui.tracking

internal val tag = IdentifyEventLogger::class.java.simpleName
