/*
 * Three-valued enum whose ordinals follow the declaration order UNDOING, SWITCH_SERVICE, OTHER.
 */
package app.event

enum class ServiceChangeAction {
    UNDOING,
    SWITCH_SERVICE,
    OTHER,
}
