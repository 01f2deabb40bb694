/*
 * Turns the launching activity's intent into a ResolvedMap by passing it to the given
 * ResolveMapParser.
 */
package app.mapvalidation.di

import android.app.Activity
import resolvemap.ResolveMapParser
import resolvemap.ResolvedMap

object ResolveMapExtractor {
    fun resolveMapFromIntent(
        activity: Activity,
        resolveMap: ResolveMapParser
    ): ResolvedMap = resolveMap.parse(activity.intent)
}
