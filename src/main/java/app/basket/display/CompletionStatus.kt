/*
 * Two-valued status saying whether something is complete or incomplete.
 */
package app.basket.display

enum class CompletionStatus {
    COMPLETE, INCOMPLETE
}
