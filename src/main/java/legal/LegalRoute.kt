/*
 * Defines a route whose only setting is the string "legal" passed to Route.
 */
package legal

import navigation.Route

class LegalRoute : Route("legal")
