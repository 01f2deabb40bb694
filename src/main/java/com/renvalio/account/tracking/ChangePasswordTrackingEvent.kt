package com.renvalio.account.tracking

/**
 * Groups the events that ChangePasswordTracker maps to analytics calls.
 */
sealed class ChangePasswordTrackingEvent
