package com.renvalio.helpcentre.model.consumerhelp

/**
 * What an action does; Action.dispatchAction maps each type to one ActionListener method.
 */
enum class ActionType {
    ARTICLE,
    CHAPI_GET,
    CHAPI_POST,
    LINK,
    CHATBOT,
    LIVECHAT,
    MODAL,
    CLOSE_MODAL,
    LOGIN,
    CALL,
    MAIL,
    END_FLOW,
    DEFERRED
}
