/*
 * Declares an app event with no fields whose constructor is not public.
 */
package app.events2

class EmptyEvent protected constructor() : AppEvent()
