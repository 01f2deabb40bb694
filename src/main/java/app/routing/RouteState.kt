/*
 * Holds the most recently read route path and its session id in one shared singleton.
 */
package app.routing

object RouteState {
    var lastRoute: String = ""
    var sessionId: String = ""
}
