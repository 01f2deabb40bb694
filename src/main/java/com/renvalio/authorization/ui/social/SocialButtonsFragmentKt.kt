/*
 * Holds a private tag set to SocialButtonsFragment's simple class name.
 */
package com.renvalio.authorization.ui.social

private val socialButtonsFragmentTag = SocialButtonsFragment::class.java.simpleName
