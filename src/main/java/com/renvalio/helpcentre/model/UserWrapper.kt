package com.renvalio.helpcentre.model

/**
 * The signed-in customer, as the help forms and chats prefill them.
 */
data class UserWrapper(
    val userId: String,
    val name: String,
    val phoneNumber: String,
    val email: String,
    val authToken: String
)
