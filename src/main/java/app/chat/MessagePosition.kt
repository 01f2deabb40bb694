/*
 * Bubble positions for AssistantMessageBubble; the chat code uses MIDDLE and LAST.
 */
package app.chat

enum class MessagePosition {
    FIRST,
    MIDDLE,
    LAST,
    SINGLE,
}
