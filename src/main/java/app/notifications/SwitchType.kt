/*
 * Lists the notification switch kinds, and EMAIL is the only one defined.
 */
package app.notifications

enum class SwitchType {
    EMAIL
}
