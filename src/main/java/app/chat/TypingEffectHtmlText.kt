/*
 * Turns each ordered list in an HTML message into bold-numbered lines, removes the ol tags and
 * shows the result with HtmlText, either at once or word by word. In animated mode, a coroutine
 * keyed on the rewritten text adds words to remembered state, increments jumpToBottom after each
 * word and calls onComplete when all words are shown.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.random.Random
import kotlinx.coroutines.delay
import theme.AppTheme

@Composable
fun TypingEffectHtmlText(
    messageText: String,
    animate: Boolean = true,
    jumpToBottom: MutableState<Long>,
    onComplete: () -> Unit = {},
    onText: (String) -> Unit = { },
) {
    // Step 1: Extract and modify <li> tags
    val olRegex = "<ol>.*?</ol>".toRegex()
    val olBlocks = olRegex.findAll(messageText)

    var modifiedMessageText = messageText

    olBlocks.forEach { olBlock ->
        val items = extractListItems(olBlock.value)
        // Items "a" and "b" become "<strong>1. </strong>a<br/>" and "<strong>2. </strong>b<br/>",
        // so numbering restarts at 1 for each list.
        items.forEachIndexed { index, item ->
            val newItem = "<strong>${index + 1}. </strong>$item<br/>"
            // Each item replaces the first remaining <li> in the whole text, and rewritten items
            // no longer contain <li>, so the replacements go in order; escaping keeps any $ or \
            // in an item literal.
            modifiedMessageText = modifiedMessageText.replaceFirst(
                "<li>.*?</li>".toRegex(),
                Regex.escapeReplacement(newItem)
            )
        }
    }

    // Step 2: Remove <ol> tags
    modifiedMessageText =
        modifiedMessageText.replace("<ol>", "").replace("</ol>", "")

    if (animate) {
        // Keyed on the text, so a new message starts again from empty.
        val displayedText = remember(modifiedMessageText) { mutableStateOf("") }

        // Reveal the text word by word with a short random pause between words.
        LaunchedEffect(modifiedMessageText) {
            val words = modifiedMessageText.split(" ")
            for (word in words) {
                // A space follows every word, the last one included.
                displayedText.setText(displayedText.getText() + word + " ")
                val delayTime = Random.nextLong(5L, 60L)
                delay(delayTime)
                // Incremented after each word so observers of this counter can follow the growing
                // text.
                jumpToBottom.value++
            }
            // Reached only when the loop finishes; a key change cancels the coroutine first.
            onComplete()
        }

        val text = displayedText.getText()

        HtmlText(
            text = text,
            style = AppTheme.typography.body,
            color = AppTheme.colors.text,
            onTextLayout = onText
        )
    } else {
        HtmlText(
            text = modifiedMessageText,
            style = AppTheme.typography.body,
            color = AppTheme.colors.text,
            onTextLayout = onText
        )
    }
}

// Writes the remembered text state.
private fun MutableState<String>.setText(value: String) {
    this.value = value
}

// Reads the remembered text state.
private fun MutableState<String>.getText(): String {
    return this.value
}

private fun extractListItems(orderedList: String): List<String> {
    val listItemRegex = "<li>(.*?)</li>".toRegex()
    // Group 1 is the item content without its tags.
    return listItemRegex.findAll(orderedList).map { it.groupValues[1] }.toList()
}
