package com.renvalio.helpcentre.ui.userform

/**
 * Represents the type of form that should be shown.
 */
enum class FormType {
    /**
     * Read from the intent as a Serializable extra by UserInfoFormActivity.
     */
    CHAT,
    MAIL
}
