/*
 * Gives any caller a Logger under a tag chosen at construction.
 */
package com.renvalio.notifications.logger

class TaggedLogger(override val tag: String) : Logger
