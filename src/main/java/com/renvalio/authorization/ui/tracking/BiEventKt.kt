/*
 * Inline factory functions that each build a BiEvent for one step of the authorization flow. Each
 * one passes a kind string to the BiEvent constructor, presets some fields such as screen, action
 * and category, then runs the caller's init block on the object and returns it. Because init runs
 * after the presets, any field set there replaces the preset value. With the default empty init,
 * the preset event is returned unchanged.
 */
package com.renvalio.authorization.ui.tracking

public inline fun newCaptchaFormEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("AuthForm")
    biEvent.screenName = "/google_recaptcha"
    biEvent.eventAction = "form_recaptcha"
    biEvent.eventCategory = "engagement"
    biEvent.signInType = "email"
    // init runs last, so newCaptchaFormEvent { signInType = "guest" } returns an event whose
    // signInType is "guest", not "email".
    init(biEvent)
    return biEvent
}

public inline fun newForgotPasswordFormEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("SimpleV2")
    biEvent.screenName = "/forgot_password"
    biEvent.eventAction = "form_password_forgot"
    biEvent.eventCategory = "engagement"
    init(biEvent)
    return biEvent
}

public inline fun newForgotPasswordFormSuccessEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    // Shares screen and action with newForgotPasswordFormEvent, but uses the "Complex" kind and
    // adds the eventLabel "success".
    val biEvent = BiEvent("Complex")
    biEvent.screenName = "/forgot_password"
    biEvent.eventLabel = "success"
    biEvent.eventAction = "form_password_forgot"
    biEvent.eventCategory = "engagement"
    init(biEvent)
    return biEvent
}

public inline fun newGuestSignUpFormEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("AuthForm")
    biEvent.screenName = "/signup_guest"
    biEvent.eventAction = "sign_up"
    biEvent.authType = "signup"
    biEvent.eventCategory = "engagement"
    biEvent.signInType = "guest"
    init(biEvent)
    return biEvent
}

public inline fun newLoginFormEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("AuthForm")
    biEvent.screenName = "/login"
    biEvent.eventAction = "form_login"
    biEvent.authType = "login"
    biEvent.eventCategory = "engagement"
    biEvent.signInType = "email"
    init(biEvent)
    return biEvent
}

/**
 * No screenName is preset here, unlike the form events, so a caller that needs one must set it in
 * init.
 */
public inline fun newLogoutEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("SimpleV2")
    biEvent.eventAction = "logout"
    biEvent.eventCategory = "engagement"
    init(biEvent)
    return biEvent
}

public inline fun newResetPasswordFormEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("SimpleV2")
    biEvent.screenName = "/reset_password"
    biEvent.eventAction = "form_password_reset"
    biEvent.eventCategory = "engagement"
    init(biEvent)
    return biEvent
}

public inline fun newResetPasswordFormSuccessEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("Complex")
    biEvent.screenName = "/reset_password"
    biEvent.eventLabel = "success"
    biEvent.eventAction = "form_password_reset"
    biEvent.eventCategory = "engagement"
    init(biEvent)
    return biEvent
}

public inline fun newResumeEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("SimpleV2")
    biEvent.eventAction = "resume"
    biEvent.eventCategory = "engagement"
    init(biEvent)
    return biEvent
}

/**
 * Only the constructor argument is preset, so every other field keeps BiEvent's own default unless
 * init sets it.
 */
public inline fun newScreenEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("Screen")
    init(biEvent)
    return biEvent
}

public inline fun newSignUpFormEvent(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("AuthForm")
    biEvent.screenName = "/signup"
    biEvent.eventAction = "form_signup"
    biEvent.authType = "signup"
    biEvent.eventCategory = "engagement"
    biEvent.signInType = "email"
    init(biEvent)
    return biEvent
}

/**
 * Same kind as newLogoutEvent and newResumeEvent, but with no preset fields, so action and
 * category come only from init.
 */
public inline fun newSimpleEventV2(init: BiEvent.() -> Unit = {}): BiEvent {
    val biEvent = BiEvent("SimpleV2")
    init(biEvent)
    return biEvent
}
