/*
 * Payload-free marker event, posted when authentication success is reported.
 */
package com.renvalio.authorization.api.events

class GlobalAuthSuccessEvent
