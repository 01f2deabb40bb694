/*
 * Picks the highest-scoring TagDetail whose tag is among the given names and is not excluded, and
 * converts it to a DisplayTag; the result is null when nothing matches.
 */
package menu.display

import app.basket.display.DisplayTag
import dto.TagDetail

class TagMapper {
  fun findTopTag(
    tags: List<String>?,
    tagDetails: List<TagDetail>,
  ): DisplayTag? {
    if (tags.isNullOrEmpty()) {
      return null
    }

    return tagDetails
      .filter { !ExcludedTagsHolder.get().contains(it.tag) }
      .filter { tags.contains(it.tag) }
      .sortedWith(TagScoreComparator())
      .map { DisplayTag(it.displayName, it.textColor, it.backgroundColor) }
      .firstOrNull()
  }

  /**
   * Comparing tag2 against tag1 sorts higher scores first.
   */
  class TagScoreComparator : Comparator<TagDetail> {
    override fun compare(
      tag1: TagDetail,
      tag2: TagDetail,
    ): Int = compareValues(tag2.score, tag1.score)
  }
}
