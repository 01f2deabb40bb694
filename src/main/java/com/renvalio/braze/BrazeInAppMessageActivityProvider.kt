package com.renvalio.braze

/**
 * Marks the activities Braze in-app messages may be shown on.
 */
interface BrazeInAppMessageActivityProvider
