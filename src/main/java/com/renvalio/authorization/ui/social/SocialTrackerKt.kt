/*
 * Defines the internal tag, SocialTracker's simple class name, which SocialTracker.invoke returns.
 */
package com.renvalio.authorization.ui.social

internal val tag = SocialTracker::class.java.simpleName
