/*
 * Wraps a name string as the title for a free-item selector.
 */
package app.grocery.menu

import kotlin.jvm.JvmInline

@JvmInline
value class FreeItemSelectorTitle(val name: String)
