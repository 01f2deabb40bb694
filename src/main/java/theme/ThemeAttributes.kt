package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The resource a theme attribute points at in the context's theme, e.g. the colour resource
 * behind a Jet colour attribute or the style behind a Jet text attribute.
 */
fun getResourceIdFromAttr(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

/**
 * The colour a theme attribute resolves to in the context's theme, whether the theme sets it to a
 * colour resource or to a literal colour.
 */
@ColorInt
fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(context, typedValue.resourceId)
    } else {
        typedValue.data
    }
}
